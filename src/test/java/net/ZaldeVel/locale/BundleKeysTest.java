package net.ZaldeVel.locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ConditionalExpressionTree;
import com.sun.source.tree.ExpressionTree;
import com.sun.source.tree.LiteralTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreePathScanner;
import com.sun.source.util.Trees;

import net.ZaldeVel.actions.FunctionRegistry;

/**
 * Every key the code asks the Localizer for is in the bundle of every language the options menu offers. The keys
 * are the texts written at the calls into Localizer (found by javac, which resolves each call to its method) and
 * the function names the function registry builds at run time; each language's own bundle is the one the
 * LocalizationManager loads for it, and it has the English bundle's keys.
 */
class BundleKeysTest {

	@Test
	void everyKeyTheCodeAsksForIsInEveryOfferedLanguage() throws Exception {
		// Keys come from literal arguments in the source plus the names the function registry
		// builds at run time.
		Set<String> keys = keysAtLocalizerCalls();
		FunctionRegistry functions = FunctionRegistry.getInstance();
		functions.setApp(null);
		keys.addAll(Arrays.asList(functions.getFunctionNames()));
		keys.addAll(functions.getPrimaryGroupNames());
		keys.addAll(functions.getSecondaryGroupNames());
		// The lower bound stops a scan that resolves no calls from passing the bundle checks with
		// an empty key set.
		assertTrue(keys.size() > 900, "keys found: " + keys.size());

		LocalizationManager manager = LocalizationManager.getInstance();
		Set<String> english = null;
		for (int i = 0; i < manager.getLanguageCount(); i++) {
			manager.setLanguageIndex(i);
			// a language whose bundle is missing turns back into English
			assertEquals(manager.getLanguageCodeAt(i), manager.getLanguageCode());
			String locale = manager.getLanguageCode() + "_" + manager.getCountryCode();
			InputStream in = getClass().getResourceAsStream("/Translation/MessagesBundle_" + locale + ".properties");
			assertNotNull(in, "no bundle for " + locale);
			Properties texts = new Properties();
			// The UTF-8 reader matters: Properties.load on a raw stream would read ISO-8859-1 and
			// garble non-Latin texts.
			texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			Set<String> missing = new TreeSet<>(keys);
			missing.removeAll(texts.stringPropertyNames());
			// Comparing against an empty set makes the failure message list every missing key.
			assertEquals(Set.of(), missing, locale);
			// The first language's key set becomes the reference, and every other bundle must
			// match it exactly, extra keys included.
			if (english == null) {
				english = texts.stringPropertyNames();
			}
			assertEquals(english, texts.stringPropertyNames(), locale);
			// Checks that the manager actually loaded this bundle, not only that the file exists.
			assertEquals(texts.getProperty("windowTitleError"), manager.getLocalizer().localize("windowTitleError"), locale);
		}
		// The manager is shared, so English is restored for the tests that follow.
		manager.setLocale("en", "US");
	}

	/** Literal keys (and both literals of a conditional) at every call of a Localizer method. */
	private static Set<String> keysAtLocalizerCalls() throws Exception {
		// Both trees are compiled together. Calls that cannot be resolved have no element, and
		// their keys would go uncounted.
		List<Path> sources;
		try (Stream<Path> walk = Stream.concat(Files.walk(Path.of("src/main/java")), Files.walk(Path.of("stubs")))) {
			sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
		}
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager files = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8);
		// Diagnostics are discarded, so compile errors do not fail the test; they only leave calls
		// unresolved. -proc:none skips annotation processors.
		JavacTask task = (JavacTask) javac.getTask(new StringWriter(), files, d -> { },
				List.of("-proc:none", "-cp", System.getProperty("java.class.path")), null,
				files.getJavaFileObjectsFromPaths(sources));
		Iterable<? extends CompilationUnitTree> units = task.parse();
		// analyze attributes the trees. Without it, getElement would resolve no call.
		task.analyze();
		Trees trees = Trees.instance(task);
		Set<String> keys = new TreeSet<>();
		for (CompilationUnitTree unit : units) {
			new TreePathScanner<Void, Void>() {
				@Override
				public Void visitMethodInvocation(MethodInvocationTree call, Void unused) {
					Element method = trees.getElement(getCurrentPath());
					// Only one-argument calls whose method is declared in Localizer count,
					// whatever the receiver. Keys built from variables or concatenation are not
					// collected.
					if (method instanceof ExecutableElement && call.getArguments().size() == 1
							&& method.getEnclosingElement().toString().equals(Localizer.class.getName())) {
						add(call.getArguments().get(0));
					}
					// Calling super visits nested calls, such as a Localizer call inside another
					// call's arguments.
					return super.visitMethodInvocation(call, unused);
				}

				private void add(ExpressionTree key) {
					if (key instanceof LiteralTree) {
						// The literal's value is an Object; a non-string literal is added as its
						// text.
						keys.add(String.valueOf(((LiteralTree) key).getValue()));
					} else if (key instanceof ConditionalExpressionTree) {
						add(((ConditionalExpressionTree) key).getTrueExpression());
						add(((ConditionalExpressionTree) key).getFalseExpression());
					}
				}
			}.scan(unit, null);
		}
		return keys;
	}
}
