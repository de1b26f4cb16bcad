/*
 * Accumulates play statistics: counters and second totals, each with the date its counting began,
 * plus flight time per helicopter. These are persisted to StatisticsSettings.xml in the
 * application directory. The single instance loads everything in its constructor, including
 * Helicopter elements into a map keyed by name. It registers itself with ModeManager so that
 * online time is measured across mode changes. The add, reset and helicopter methods change memory
 * only; nothing reaches disk until saveAll rebuilds the whole XML tree from the fields and the map
 * and saves it.
 */
package net.ZaldeVel.settings;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom2.Element;

import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.g.Paths;

public final class StatisticsSettings extends XmlConfig implements ModeListener
{
   //
   // ******************** Instance Variables ****************************************************
   //
   private long totalSeconds;
   private Date totalSince;

   private long crashNumber;
   private Date crashSince;

   private long ballonsNumber;
   private Date ballonsSince;

   private long ropesNumber;
   private Date ropesSince;

   private long cargoNumber;
   private Date cargoSince;

   private long cageSeconds;
   private Date cageSince;

   private long onlineSeconds;
   private Date onlineSince;
   /**
    * Start time of the current online session in epoch milliseconds, or -1 when not online;
    * saveAll never writes it, so onlineSeconds only includes sessions that have already ended.
    */
   private long onlineStartMillis = -1;

   private long autorotationNumber;
   private Date autorotationSince;

   private long hoverSeconds;
   private long torqueSeconds;
   private long promenadeSeconds;
   private long promenadePlaneSeconds;

   private Date hoverSince;
   private Date torqueSince;
   private Date promenadeSince;
   private Date promenadePlaneSince;

   private long chatNumber;
   private Date chatSince;

   private long reactionNumber;
   private long goodReactionNumber;
   private Date reactionSince;
   private Date goodReactionSince;

   private boolean showAtStart;
   private boolean showNewNewsAtStart;

   /**
    * Raw map from helicopter name to HelicopterStat, filled by loadHelicopters, changed by
    * addHelicopterSeconds and reportMissingTag, and written out by saveAll.
    */
   private HashMap helicopters = new HashMap();


   //
   // ******************** Static Variables *******************************************************
   //
   private static StatisticsSettings instance = null;


   //
   // ******************** Constructor ************************************************************
   //
   private StatisticsSettings()
   {
      super(Paths.getApplicationPath() + "StatisticsSettings.xml");

      // One timestamp serves every fallback, so every Since date missing from the file gets the
      // same construction instant.
      final long current = Calendar.getInstance().getTime().getTime();
      // Counters fall back to 0 and Since dates to that instant, stored in the file as epoch
      // milliseconds.
      totalSeconds = getLong("TotalSeconds", false, 0);
      totalSince = new Date(getLong("TotalSince", false, current));

      crashNumber = getLong("CrashNumber", false, 0);
      crashSince  = new Date(getLong("CrashSince", false, current));

      ballonsNumber = getLong("BallonsNumber", false, 0);
      ballonsSince  = new Date(getLong("BallonsSince", false, current));

      ropesNumber = getLong("RopesNumber", false, 0);
      ropesSince  = new Date(getLong("RopesSince", false, current));

      reactionNumber     = getLong("ReactionNumber", false, 0);
      goodReactionNumber = getLong("GoodReactionNumber", false, 0);
      reactionSince      = new Date(getLong("ReactionSince", false, current));
      goodReactionSince  = new Date(getLong("GoodReactionSince", false, current));

      cargoNumber = getLong("CargoNumber", false, 0);
      cargoSince  = new Date(getLong("CargoSince", false, current));

      cageSeconds = getLong("CageSeconds", false, 0);
      cageSince   = new Date(getLong("CageSince", false, current));

      onlineSeconds = getLong("OnlineSeconds", false, 0);
      onlineSince   = new Date(getLong("OnlineSince", false, current));

      autorotationNumber = getLong("AutorotationNumber", false, 0);
      autorotationSince  = new Date(getLong("AutorotationSince", false, current));

      hoverSeconds = getLong("HoverSeconds", false, 0);
      hoverSince   = new Date(getLong("HoverSince", false, current));

      torqueSeconds = getLong("TorqueSeconds", false, 0);
      torqueSince   = new Date(getLong("TorqueSince", false, current));

      promenadeSeconds = getLong("PromenadeSeconds", false, 0);
      promenadeSince   = new Date(getLong("PromenadeSince", false, current));

      promenadePlaneSeconds = getLong("PromenadePlaneSeconds", false, 0);
      promenadePlaneSince   = new Date(getLong("PromenadePlaneSince", false, current));

      chatNumber = getLong("ChatNumber", false, 0);
      chatSince  = new Date(getLong("ChatSince", false, current));

      // Both start-up flags default to true.
      showAtStart = getBoolean("ShowAtStart", true);
      showNewNewsAtStart = getBoolean("ShowNewNewsAtStart", true);

      // Helicopters are read after the single values, from the same root element the superclass
      // loaded.
      loadHelicopters(current);

      // Registered last, after every field is loaded, so any mode callback comes after the
      // counters and the map are filled.
      final ModeManager modeManager = ModeManager.getInstance();
      modeManager.addListener(this);

   }// StatisticsSettings()


   //
   // ******************** Public Methods *********************************************************
   //
   public static StatisticsSettings getInstance()
   {
      // Created lazily: the first call also loads the file and registers the listener, so online
      // timing only starts once something asks for the instance.
      if (instance == null)
         instance = new StatisticsSettings();

      return instance;

   }// getInstance()


   /**
    * Getters return the fields themselves, and the Date getters hand out the stored objects, so a
    * caller that modifies one changes the statistic.
    */
   public final long getTotalSeconds()
   {
      return totalSeconds;

   }// getTotalSeconds()


   public final Date getTotalSince()
   {
      return totalSince;

   }// getTotalSince()


   public final long getCrashNumber()
   {
      return crashNumber;

   }// getCrashNumber()


   public final Date getCrashSince()
   {
      return crashSince;

   }// getCrashSince()


   public final long getBallonsNumber()
   {
      return ballonsNumber;

   }// getBallonsNumber()


   public final Date getBallonsSince()
   {
      return ballonsSince;

   }// getBallonsSince()


   public final long getRopesNumber()
   {
      return ropesNumber;

   }// getRopesNumber()


   public final Date getRopesSince()
   {
      return ropesSince;

   }// getRopesSince()


   public final long getCargoNumber()
   {
      return cargoNumber;

   }// getCargoNumber()


   public final Date getCargoSince()
   {
      return cargoSince;

   }// getCargoSince()


   public final long getReactionNumber()
   {
      return reactionNumber;

   }// getReactionNumber()


   public final long getGoodReactionNumber()
   {
      return goodReactionNumber;

   }// getGoodReactionNumber()


   public final Date getReactionSince()
   {
      return reactionSince;

   }// getReactionSince()


   public final Date getGoodReactionSince()
   {
      return goodReactionSince;

   }// getGoodReactionSince()


   public final long getCageSeconds()
   {
      return cageSeconds;

   }// getCageSeconds()


   public final Date getCageSince()
   {
      return cageSince;

   }// getCageSince()


   public final long getOnlineSeconds()
   {
      return onlineSeconds;

   }// getOnlineSeconds()


   public final Date getOnlineSince()
   {
      return onlineSince;

   }// getOnlineSince()


   public final long getAutorotationNumber()
   {
      return autorotationNumber;

   }// getAutorotationNumber()


   public final Date getAutorotationSince()
   {
      return autorotationSince;

   }// getAutorotationSince()


   public final long getHoverSeconds()
   {
      return hoverSeconds;

   }// getHoverSeconds()


   public final Date getHoverSince()
   {
      return hoverSince;

   }// getHoverSince()


   public final long getPromenadeSeconds()
   {
      return promenadeSeconds;

   }// getPromenadeSeconds()


   public final Date getPromenadeSince()
   {
      return promenadeSince;

   }// getPromenadeSince()


   public final long getChatNumber()
   {
      return chatNumber;

   }// getChatNumber()


   public final Date getChatSince()
   {
      return chatSince;

   }// getChatSince()


   public final boolean getShowAtStart()
   {
      return showAtStart;

   }// getShowAtStart()


   public final boolean getShowNewNewsAtStart()
   {
      return showNewNewsAtStart;

   }// getShowNewNewsAtStart()


   /**
    * Each reset stamps the current time as the new start and zeroes the total in memory only;
    * saveAll must run for the change to reach the file.
    */
   public final void resetTotal()
   {
      totalSince   = Calendar.getInstance().getTime();
      totalSeconds = 0;

   }// resetTotal()


   public final void resetCrash()
   {
      crashSince  = Calendar.getInstance().getTime();
      crashNumber = 0;

   }// resetCrash()


   public final void resetBallons()
   {
      ballonsSince  = Calendar.getInstance().getTime();
      ballonsNumber = 0;

   }// resetBallons()


   public final void resetRopes()
   {
      ropesSince  = Calendar.getInstance().getTime();
      ropesNumber = 0;

   }// resetRopes()


   public final void resetCargo()
   {
      cargoSince  = Calendar.getInstance().getTime();
      cargoNumber = 0;

   }// resetCargo()


   public final void resetReaction()
   {
      reactionSince  = Calendar.getInstance().getTime();
      reactionNumber = 0;

   }// resetReaction()


   public final void resetGoodReaction()
   {
      goodReactionSince  = Calendar.getInstance().getTime();
      goodReactionNumber = 0;

   }// resetGoodReaction()


   public final void resetCage()
   {
      cageSince   = Calendar.getInstance().getTime();
      cageSeconds = 0;

   }// resetCage()


   public final void resetOnline()
   {
      onlineSince   = Calendar.getInstance().getTime();
      onlineSeconds = 0;

   }// resetOnline()


   public final void resetAutorotation()
   {
      autorotationSince  = Calendar.getInstance().getTime();
      autorotationNumber = 0;

   }// resetAutorotation()


   public final void resetHover()
   {
      hoverSince   = Calendar.getInstance().getTime();
      hoverSeconds = 0;

   }// resetHover()


   public final void resetPromenade()
   {
      promenadeSince   = Calendar.getInstance().getTime();
      promenadeSeconds = 0;

   }// resetPromenade()


   public final void resetChat()
   {
      chatSince  = Calendar.getInstance().getTime();
      chatNumber = 0;

   }// resetChat()


   /**
    * Like the resets, these setters change memory only, and saveAll writes them.
    */
   public final void setShowAtStart(final boolean showAtStart)
   {
      this.showAtStart = showAtStart;

   }// setShowAtStart()


   public final void setShowNewNewsAtStart(final boolean showNewNewsAtStart)
   {
      this.showNewNewsAtStart = showNewNewsAtStart;

   }// setShowNewNewsAtStart()


   public final void saveAll()
   {
      // remove all children elements
      root.removeContent();

      // The root was emptied just above, so the Helicopter elements are rebuilt only from the map,
      // with no duplicates and none left for names removed through reportMissingTag; every key the
      // constructor reads must also be written again here, or it falls back to its default on the
      // next load.
      setChildText("TotalSeconds", "" + totalSeconds);
      // Dates are written as getTime() epoch milliseconds, the form the constructor turns back
      // into a Date with new Date(getLong(...)).
      setChildText("TotalSince", "" + totalSince.getTime());

      setChildText("CrashNumber", "" + crashNumber);
      setChildText("CrashSince", "" + crashSince.getTime());

      setChildText("BallonsNumber", "" + ballonsNumber);
      setChildText("BallonsSince", "" + ballonsSince.getTime());

      setChildText("RopesNumber", "" + ropesNumber);
      setChildText("RopesSince", "" + ropesSince.getTime());

      setChildText("ReactionNumber",     "" + reactionNumber);
      setChildText("GoodReactionNumber", "" + goodReactionNumber);
      setChildText("ReactionSince",      "" + reactionSince.getTime());
      setChildText("GoodReactionSince",  "" + goodReactionSince.getTime());

      setChildText("CargoNumber", "" + cargoNumber);
      setChildText("CargoSince", "" + cargoSince.getTime());

      setChildText("CageSeconds", "" + cageSeconds);
      setChildText("CageSince", "" + cageSince.getTime());

      setChildText("OnlineSeconds", "" + onlineSeconds);
      setChildText("OnlineSince", "" + onlineSince.getTime());

      setChildText("AutorotationNumber", "" + autorotationNumber);
      setChildText("AutorotationSince", "" + autorotationSince.getTime());

      setChildText("HoverSeconds", "" + hoverSeconds);
      setChildText("HoverSince", "" + hoverSince.getTime());

      setChildText("TorqueSeconds", "" + torqueSeconds);
      setChildText("TorqueSince", "" + torqueSince.getTime());

      setChildText("PromenadeSeconds", "" + promenadeSeconds);
      setChildText("PromenadeSince", "" + promenadeSince.getTime());

      setChildText("PromenadePlaneSeconds", "" + promenadePlaneSeconds);
      setChildText("PromenadePlaneSince", "" + promenadePlaneSince.getTime());

      setChildText("ChatNumber", "" + chatNumber);
      setChildText("ChatSince", "" + chatSince.getTime());

      setChildText("ShowAtStart", "" + showAtStart);
      setChildText("ShowNewNewsAtStart", "" + showNewNewsAtStart);

      // Writes one Helicopter element per map entry, with the name as text, the seconds in Time
      // and the start date as epoch milliseconds in Since, which is the layout loadHelicopters
      // parses; the element order follows HashMap iteration and is not fixed.
      final Iterator iterator = helicopters.keySet().iterator();
      while (iterator.hasNext())
      {
         final String name = (String)iterator.next();
         final HelicopterStat stat = (HelicopterStat)helicopters.get(name);
         final Element element = new Element("Helicopter");
         element.setAttribute("Time", "" + stat.seconds);
         element.setAttribute("Since", "" + stat.since.getTime());
         element.setText(name);
         root.addContent(element);
      }

      // store in configuration
      save();

   }// saveAll()


   /**
    * Adds the given seconds to the in-memory total; nothing is saved until saveAll.
    */
   public final void addTotalSeconds(final long seconds)
   {
      totalSeconds += seconds;

   }// addTotalSeconds()


   public final void addHoverSeconds(final long seconds)
   {
      hoverSeconds += seconds;

   }// addHoverSeconds()


   public final void addTorqueSeconds(final long seconds)
   {
      torqueSeconds += seconds;

   }// addTorqueSeconds()


   public final void addPromenadeSeconds(final long seconds)
   {
      promenadeSeconds += seconds;

   }// addPromenadeSeconds()


   public final void addPromenadePlaneSeconds(final long seconds)
   {
      promenadePlaneSeconds += seconds;

   }// addPromenadePlaneSeconds()


   public final void addBallonsNumber(final long number)
   {
      ballonsNumber++;

   }// addBallonsNumber()


   public final void addRopesNumber(final long number)
   {
      ropesNumber++;

   }// addRopesNumber()


   public final void addAutorotationNumber(final long number)
   {
      autorotationNumber++;

   }// addAutorotationNumber()


   public final void addCargoNumber(final long number)
   {
      cargoNumber++;

   }// addCargoNumber()


   public final void addReactionNumber(final long number)
   {
      reactionNumber++;

   }// addReactionNumber()


   public final void addGoodReactionNumber(final long number)
   {
      goodReactionNumber++;

   }// addGoodReactionNumber()


   public final void addCrashNumber()
   {
      crashNumber++;

   }// addCrashNumber()


   public final void addCageSeconds(final long seconds)
   {
      cageSeconds += seconds;

   }// addCageSeconds()


   public final void addChatNumber()
   {
      chatNumber++;

   }// addChatNumber()


   //
   // ******************** Callback Methods *******************************************************
   //
   @Override
   public final void onModeChanged(final AppMode mode)
   {
      // Either online mode starts the timer only if it is not already running, so switching
      // between client and server keeps the first start time.
      if (mode == AppMode.ONLINE_CLIENT || mode == AppMode.ONLINE_SERVER)
      {
         if (onlineStartMillis < 0)
            onlineStartMillis = Calendar.getInstance().getTime().getTime();
      }
      else
      {
         // Any other mode stops a running timer and adds whole seconds: a session from 10,000 ms
         // to 73,500 ms adds 63,500 / 1000 = 63, and the remaining 500 ms is dropped.
         if (onlineStartMillis >= 0)
         {
            final long currentTime = Calendar.getInstance().getTime().getTime();
            onlineSeconds += (currentTime - onlineStartMillis)/1000;
            // Reset to -1 so that a further change to a mode that is not online adds nothing more.
            onlineStartMillis = -1;
         }
      }

   }// onModeChanged()


   //
   // ******************** Private Methods ********************************************************
   //
   private void loadHelicopters(final long currentTime)
   {
      // load all helicopter elements
      List children = root.getChildren("Helicopter");
      // Each Helicopter element's text is the name, and its Time and Since attributes hold the
      // seconds and the start date.
      for (int i=0; i<children.size(); i++)
      {
         final Element element = (Element)children.get(i);
         String actualTag = element.getValue();
         if (actualTag != null)
         {
            // parse flight time and first-seen date
            long seconds = 0;
            long since  = currentTime;
            // A missing attribute makes JDOM's getAttribute return null, and that, like a bad
            // number, ends up in the empty catch; values already parsed are kept, so if Time
            // parses and Since does not, the seconds stay and since remains the load time.
            try
            {
               seconds = Long.parseLong(element.getAttribute("Time").getValue());
               since   = Long.parseLong(element.getAttribute("Since").getValue());
            }
            catch (Exception exception)
            {
            }

            final HelicopterStat stat = new HelicopterStat(this);
            stat.seconds = seconds;
            stat.since   = new Date(since);
            // The name is trimmed before it becomes the key, and a later element with the same
            // trimmed name replaces the earlier one.
            helicopters.put(actualTag.trim(), stat);
         }
      }

   }// loadHelicopters()


   /**
    * Returns the live map rather than a copy, so changes a caller makes are written out by the
    * next saveAll.
    */
   public final HashMap getHelicopters()
   {
      return helicopters;

   }// getHelicopters()


   public final int getHelicopterCount()
   {
      return helicopters.size();

   }// getHelicopterCount()


   public final void addHelicopterSeconds(final String name, final long seconds)
   {
      // A known name accumulates, and a new name gets its own entry whose Since is now; for
      // example, a first call ("X", 30) stores 30 and a second ("X", 45) makes it 75.
      if (helicopters.containsKey(name))
      {
         final HelicopterStat stat = (HelicopterStat)helicopters.get(name);
   	   stat.seconds += seconds;
      }
      else
      {
         final HelicopterStat stat = new HelicopterStat(this);
         stat.seconds = seconds;
         stat.since   = Calendar.getInstance().getTime();
         helicopters.put(name, stat);
      }

   }// addHelicopterSeconds()


   /**
    * Removing the entry from the map drops the helicopter from the file at the next saveAll,
    * because that method rebuilds every Helicopter element from the map.
    */
   public final void reportMissingTag(final String name)
   {
      // remove tag
      if (helicopters.containsKey(name))
         helicopters.remove(name);

   }// reportMissingTag()

}// class StatisticsSettings
