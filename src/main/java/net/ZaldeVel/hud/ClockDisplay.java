/*
 * Shows the local wall-clock time as HH:MM using five text labels: two hour digits, a colon and
 * two minute digits. updateTime reads the current time, splits hours and minutes into tens and
 * units, and rewrites only the labels whose digit changed since the last call; refresh is the
 * recurring entry point and leaves the colon alone.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapText;

import java.time.LocalDateTime;

import net.ZaldeVel.control.PeriodicRefresher;
import net.ZaldeVel.hud2.HudLayout;

public class ClockDisplay extends HudElement{

    
    private int[] currentDigits;
    private int[] lastDigits;
    private int[] xPositions;
    
    public ClockDisplay(HudLayout app, PeriodicRefresher stats)
    {
        super(app, stats, 3);
        
        // Starting at -1, which no digit can equal, forces the first updateTime to write all four
        // digits.
        this.lastDigits = new int[]{-1, -1, -1, -1};
        this.currentDigits = new int[4];
        super.labels = new BitmapText[5];
        this.xPositions = new int[5];
        
        this.xPositions[0] = (int)(0.5f * font.getPreferredSize());
        for(int i = 1; i < this.labels.length; i++)
        {
            // Each label sits half a font size right of the previous one, but the first minute
            // digit only a quarter; with size 20 the x values are 10, 20, 30, 35, 45.
            this.xPositions[i] = this.xPositions[i - 1] + (int)((i == 3 ? 0.25f : 0.5f) * font.getPreferredSize());
        }
        
        for(int i = 0; i < this.labels.length; i++)
        {
            this.labels[i] = new BitmapText(this.font);
            this.labels[i].setColor(this.textColor);
            this.labels[i].setLocalTranslation((float)this.xPositions[i] * 1.0f, this.font.getPreferredSize(), 0.0f);
        }
        buildBackground();
        this.updateTime(true);
        updateLayout();
    }
       
    private void updateTime(boolean lineBreak) {
        if(lineBreak)this.labels[2].setText(":");
        LocalDateTime localDate = LocalDateTime.now();
        int hour = localDate.getHour();
        int minute = localDate.getMinute();
        this.currentDigits[0] = hour / 10;
        this.currentDigits[1] = hour % 10;
        this.currentDigits[2] = minute / 10;
        this.currentDigits[3] = minute % 10;
        
        // only changed digits are redrawn; label 2 holds the colon
        for(int i = 0; i < 4; i++){
            if(this.currentDigits[i] != this.lastDigits[i]){
                // For 09:05 the digits are 0, 9, 0, 5, and i = 2 and 3 go to labels 3 and 4.
                this.labels[i + (i >= 2 ? 1 : 0)].setText(String.valueOf(this.currentDigits[i]));
                this.lastDigits[i] = this.currentDigits[i];
            }
        }
    }  

    public final void refresh()
    {
        this.updateTime(false);
    }
    
}
