/*
 * Lap timer panel: a header row with the running minutes and seconds, up to seven stored lap rows,
 * and a status title, all drawn over a dark quad. updateTime receives nanosecond timestamps and
 * turns the time since startTime into tenths of a second. finishLap and stopTimer store that time
 * through insertRecord. startTime also acts as a state flag: a negative value means stopped, 0
 * means armed in race mode, and any other value is the start timestamp.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.nifty.FontManager;

public class LapTimerPanel extends Gauge {

	private final int maxRecords = 7;

	private int recordCount;
	private boolean hasTitle = false;

	/**
	 * Unscaled column widths: three minute digits, a colon, two second digits, a point and a
	 * tenths digit. At scale 1 the columns sit at x 10, 21, 32, 43, 47, 58, 69, 73.
	 */
	private final int[] columnWidths = {11, 11, 11, 4, 11, 11, 4, 11};
	private int[] columnX;

	private final int margin = 5;

	private HudLayout context;

	private AssetManager assetManager;

	private float panelWidth, panelHeight;
	private BitmapText[][] recordLabels;
	private BitmapText[] headerLabels;

	private BitmapText titleLabel;

	private Effect recorder = null;
	private long[] records;
	private long currentTime = 0;
	private int currentMinutes = 0;
	private int currentSeconds = 0;
	private int currentTenths = 0;
	/**
	 * -10 here and -1 from clearStart are both simply negative to updateTime, so they act the
	 * same.
	 */
	private long startTime = -10;
	private Geometry background = null;
	private ColorRGBA normalColor;
	private ColorRGBA textColor;

	private Material backgroundMaterial;

	private ColorRGBA highlightColor = new ColorRGBA(0.3f, 0.3f, 1f, 0.8f);

	private FlightMode mode = FlightMode.DEFAULT;

	public final void resetStartTime() {
		this.startTime = -10;
	}

	public final void clearRecords() {
		for (int i = 0; i < records.length; i++) {
			records[i] = 0;
		}

		refreshRecords(false);
	}

	private static void setThreeDigits(BitmapText[] titles, int value) {
		// A zero hundreds or tens digit prints as a blank, so 7 minutes shows as two blanks and
		// then 7.
		int h = value / 100;
		if (h == 0) {
			titles[0].setText(" ");
		} else {
			titles[0].setText(String.valueOf(h));
		}

		value = value - h * 100;

		int dec = value / 10;
		if (dec == 0) {
			titles[1].setText(" ");
		} else {
			titles[1].setText(String.valueOf(dec));
		}

		titles[2].setText(String.valueOf(value - dec * 10));
	}

	private static void setTwoDigits(BitmapText[] titles, int value) {
		// Keeps the leading zero, so 5 seconds shows as 05 in columns 4 and 5.
		int dec = value / 10;

		titles[4].setText(String.valueOf(dec));
		titles[5].setText(String.valueOf(value - dec * 10));
	}

	private static void setTenthsDigit(BitmapText[] titles, int tenths) {
		titles[7].setText(String.valueOf(tenths));
	}

	/**
	 * secondsInTenths is seconds times ten plus tenths, e.g. 425 shows 42.5 seconds.
	 */
	private void setLapTime(BitmapText[] titles, int minutes, int secondsInTenths, boolean update) {
		if (update) {
			titles[3].setText(":");
			titles[6].setText(".");
		}

		setThreeDigits(titles, minutes);
		// 425 gives 42 for the seconds columns and 5 for the tenths column.
		minutes = secondsInTenths / 10;
		setTwoDigits(titles, minutes);
		setTenthsDigit(titles, secondsInTenths % 10);
	}

	// timeTenths is in tenths of a second
	private void displayTime(long timeTenths) {
		int tenths = (int) (timeTenths % 10);
		// The tenth is only remembered; the header's tenths column keeps the 0 written in the
		// constructor.
		if (tenths != currentTenths) {
			currentTenths = tenths;
		}

		long secondsTotal = timeTenths / 10;
		// 754 tenths are 75 seconds, which is 1 minute and 15 seconds; each part is redrawn only
		// when it changes.
		int minutes = (int) (secondsTotal / 60);
		if (minutes != currentMinutes) {
			currentMinutes = minutes;
			setThreeDigits(headerLabels, currentMinutes);
		}

		int secondsLeft = (int) (secondsTotal - 60 * currentMinutes);
		if (secondsLeft != currentSeconds) {
			currentSeconds = secondsLeft;
			setTwoDigits(headerLabels, currentSeconds);
		}
	}

	public final void clearStart() {
		this.startTime = -1;
	}

	// converts the elapsed nanoseconds to tenths of a second
	public final void updateTime(long physicsTime) {
		if (mode != FlightMode.RACE) {
			if (startTime < 0) {
				// Outside race mode a stopped timer starts itself on the next tick.
				startTime = physicsTime;
			} else {
				// Dividing nanoseconds by 100,000,000 gives tenths, so 12,340,000,000 ns becomes
				// 123.
				currentTime = ((physicsTime - startTime) / 100000000);
			}
		} else if (startTime == 0) {
			// Race mode starts only from 0, which startIfRacing or stopTimer sets; a negative
			// value holds the display at zero.
			startTime = physicsTime;
		} else if (startTime < 0) {
			currentTime = 0;
		} else {
			currentTime = ((physicsTime - startTime) / 100000000);
		}

		displayTime(currentTime);

		return;
	}

	private void buildLayout() {
		panelWidth = (this.columnX[7] + (float) this.columnWidths[7]
				* MainApp.resolutionScale + 10.0F * MainApp.resolutionScale);
		// One 20-unit row for the header and for each record, plus the title row, plus 5 when
		// records exist; seven records at scale 1 give 160 + 20 + 5 = 185.
		panelHeight = (this.recordCount + 1) * 20 * MainApp.resolutionScale
				+ (this.hasTitle ? 20.0F * MainApp.resolutionScale : 0.0F)
				+ (this.recordCount > 0 ? 5 : 0);
		background = new Geometry("StatsDarken", new Quad(panelWidth,
				panelHeight));
		background.setMaterial(backgroundMaterial);
		background.setLocalTranslation(0.0F, 0.0F, -1.0F);
		rootNode.attachChild(background);

		for (int j = 0; j < 8; j++) {
			rootNode.attachChild(headerLabels[j]);

			for (int i = 0; i < recordCount; i++) {
				rootNode.attachChild(recordLabels[i][j]);
			}
		}

		if (this.hasTitle) {
			rootNode.attachChild(titleLabel);
		}
	}

	@Override
	protected final void updateLayout() {
		// Each call builds a new background quad and attaches it and the labels to rootNode.
		buildLayout();

		int h = app.getCamera().getHeight();
		int w = app.getCamera().getWidth();

		// The inverse of captureLayout: with height 600, panel height 185 and yRatio 0.5, posY is
		// 207.
		posY = ((int) (yRatio * (h - panelHeight)));
		posX = ((int) (xRatio * (w - panelWidth)));

		rootNode.setLocalTranslation(posX, posY, -1f);
	}

	public LapTimerPanel(HudLayout app, PlaybackController controller) {
		super(app.getCamera2(), 200, 200, app.getNiftyDisplay(), controller, false);

		this.context = app;

		mode = FlightModeManager.getInstance().getMode();

		assetManager = app.getCamera2().getAssetManager();
		MessageStyle messageStyle = MessageStyle.getInstance();
		backgroundMaterial = messageStyle.backgroundMaterial.clone();
		normalColor = messageStyle.backgroundColor.clone();
		textColor = messageStyle.darkenColor;

		// PLAY and RECORD modes keep no lap list, so recordCount 0 leaves only the header and the
		// title.
		if (mode != FlightMode.PLAY && mode != FlightMode.RECORD)
			recordCount = maxRecords;
		else
			recordCount = 0;

		hasTitle = true;

		recordLabels = new BitmapText[recordCount][8];
		records = new long[recordCount];
		headerLabels = new BitmapText[8];
		this.columnX = new int[8];

		columnX[0] = 10;
		for (int i = 1; i < 8; i++) {
			columnX[i] = (columnX[i - 1] + (int) (columnWidths[i - 1] * MainApp.resolutionScale));
		}

		for (int i = 0; i < 8; i++) {
			headerLabels[i] = new BitmapText(
					FontManager.getInstance().getFont());
			headerLabels[i].setColor(this.textColor);
			// The header goes at the top of the panel. Record row j goes (recordCount - j + 1) *
			// 20 up, so row 0 is the highest of the records.
			headerLabels[i].setLocalTranslation(this.columnX[i],
					(recordCount > 0 ? 5 : 0) + (this.hasTitle ? 20.0F
							* MainApp.resolutionScale : 0.0F)
							+ (recordCount + 1) * 20 * MainApp.resolutionScale, 0.0F);
			for (int j = 0; j < recordCount; j++) {
				recordLabels[j][i] = new BitmapText(
						FontManager.getInstance().getFont());
				recordLabels[j][i].setColor(this.textColor);
				recordLabels[j][i].setLocalTranslation(this.columnX[i],
						(recordCount - j + (this.hasTitle ? 1 : 0)) * 20
								* MainApp.resolutionScale, 0.0F);
			}
		}

		// Writes the separators and zeros into the header and into every record row once.
		setLapTime(headerLabels, 0, 0, true);
		refreshRecords(true);
		if (hasTitle) {
			titleLabel = new BitmapText(FontManager.getInstance().getFont());
			titleLabel.setLocalTranslation(10, 20, 0);
			titleLabel.setColor(this.textColor);
			titleLabel.setText(FlightModeManager.getInstance().getTimerStatus());
		} else {
			titleLabel = null;
		}

		recorder = new Effect(50.0F);
		updateLayout();
	}

	@Override
	public final float getValue() {
		return panelWidth;
	}

	@Override
	public final float getTarget() {
		return panelHeight;
	}

	@Override
	protected final void captureLayout() {
		int w = app.getCamera().getWidth();
		int h = app.getCamera().getHeight();

		float lastScale = h - panelHeight;
		if (lastScale <= 0) {
			yRatio = 0;
		} else {
			yRatio = posY / lastScale;
		}

		lastScale = w - panelWidth;
		if (lastScale <= 0) {
			xRatio = 0;
		} else {
			xRatio = posX / lastScale;
		}

		positionModel.setRoll(xRatio);
		positionModel.setPitch(yRatio);
	}

	@Override
	public final void setHighlighted(boolean selected) {
		if (selected)
			background.getMaterial().setColor("Color", highlightColor);
		else
			background.getMaterial().setColor("Color", normalColor);
	}

	public final void setMode(FlightMode mode) {
		if (mode != this.mode) {
			PlaybackController.getInstance().requestClose();
			PlaybackController.getInstance().setInterval(3 + 1);
			this.mode = mode;
		}
	}

	private void showCurrentLap() {
		// Splits tenths into minutes, tens of seconds, seconds and tenths: 754 gives 1, 1, 5, 4.
		int remainMinutes = (int) (currentTime / (60 * 10));
		int remainSeconds = (int) (currentTime - remainMinutes * 60 * 10);
		int remainTenths = remainSeconds / 100;
		remainSeconds -= remainTenths * 100;
		int remainExtraTenths = remainSeconds / 10;

		recorder.showTime(remainMinutes, remainTenths, remainExtraTenths, remainSeconds
				- remainExtraTenths * 10, app);
	}

	public final void finishLap(boolean isPlaying) {
		if (mode != FlightMode.RACE) {
			// Laps of 50 tenths (5 seconds) or less are not stored; the timer then stops until
			// updateTime restarts it on the next tick.
			if (currentTime > 50) {
				showCurrentLap();

				insertRecord();
			}

			currentTime = 0;
			startTime = -1;
		} else if (isPlaying) {
			currentTime = 0;
			startTime = -1;
		}
	}

	private void insertRecord() {
		int position = 0;
		int k;
		if (mode == FlightMode.RACE) {
			// Race mode keeps non-zero times in ascending order: [60, 80] with 70 matches k 0, so
			// 70 goes in at 1, giving [60, 70, 80].
			for (k = recordCount - 1; k >= 0; k--) {
				if ((currentTime > records[k]) && (records[k] > 0)) {
					position = k + 1;
					break;
				}
			}
		} else {
			// Other modes keep times in descending order: [90, 70] with 80 goes in at 1. Empty
			// slots hold 0 and never match.
			for (k = recordCount - 1; k >= 0; k--) {
				if (currentTime < records[k]) {
					position = k + 1;
					break;
				}
			}
		}

		// position equals recordCount when the time does not place inside the list, or when there
		// are no rows. Otherwise the shift discards the last entry.
		if (position < recordCount) {
			for (k = recordCount - 1; k >= position + 1; k--) {
				records[k] = records[(k - 1)];
			}

			records[position] = currentTime;
			refreshRecords(false);
		}
	}

	private void refreshRecords(boolean full) {
		for (int k = 0; k < recordCount; k++) {
			// Records are in tenths: 754 gives 1 minute and 154, shown as 1:15.4.
			int remainMinutes = (int) (records[k] / (60 * 10));
			int remainSeconds = (int) (records[k] - remainMinutes * 60 * 10);
			setLapTime(recordLabels[k], remainMinutes, remainSeconds, full);
		}
	}

	public final void setTime(float time) {
		// Scaled by 0.00001 and rounded, so 7,540,000 becomes 75 tenths, which shows as 7 seconds.
		displayTime(Math.round(time * 0.00001f));
	}

	public final void startIfRacing() {
		// Arms the race timer only when it is stopped, so a running lap is not restarted.
		if ((mode == FlightMode.RACE) && (startTime < 0))
			startTime = 0;
	}

	public final void stopTimer(boolean autoRestart) {
		// In race mode the lap is stored whatever its length, unlike finishLap's 5-second floor.
		if (mode == FlightMode.RACE) {
			showCurrentLap();
			insertRecord();
		}

		currentTime = 0;
		// 0 arms a restart on the next race-mode tick; -1 leaves the timer stopped.
		if (autoRestart)
			startTime = 0;
		else
			startTime = -1;
	}
}
