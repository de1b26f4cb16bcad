/*
 * A SwitchSlot that also carries an axis index. The text constructor takes that index from the
 * first comma-separated token, then passes the whole string to decode. copyTo and encode both
 * carry the index along with the slot data.
 */
package net.ZaldeVel.input;

import java.util.StringTokenizer;

public final class AnalogChannel extends SwitchSlot {

    public int index;

    public AnalogChannel() {
    }

    public AnalogChannel(final AnalogChannel source) {
        source.copyTo(this);
    }

    public AnalogChannel(String input) {
        super();

        final StringTokenizer tokens = new StringTokenizer(input, ",");

        index = Integer.parseInt(tokens.nextToken());

        decode(input);
    }

    public final void copyTo(final AnalogChannel dest) {
        super.copyTo(dest);
        dest.index = index;
    }

    @Override
    public final String encode() {
        return String.valueOf(index) + "," + super.encode();
    }

}
