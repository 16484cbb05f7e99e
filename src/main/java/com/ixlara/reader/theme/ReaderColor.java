/*
 * Holds an RGB colour as three channels in 0 to 255, built from separate ints or from a packed
 * int. It packs back to an int with toInt, and equals and hashCode both follow the three channels,
 * so equal colours hash alike.
 */
package com.ixlara.reader.theme;

public class ReaderColor {
    public final short red;
    public final short green;
    public final short blue;

    public ReaderColor(int red, int green, int blue) {
        // Only the low 8 bits of each argument are kept, so 256 becomes 0 and -1 becomes 255.
        this.red = (short) (red & 0xFF);
        this.green = (short) (green & 0xFF);
        this.blue = (short) (blue & 0xFF);
    }

    public int toInt() {
        return (red << 16) + (green << 8) + blue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReaderColor)) {
            return false;
        }
        ReaderColor color = (ReaderColor) o;
        return color.red == red && color.green == green && color.blue == blue;
    }

    @Override
    public int hashCode() {
        return toInt();
    }

    @Override
    public String toString() {
        return "ReaderColor(" + red + ", " + green + ", " + blue + ")";
    }

    public ReaderColor(int colorInt) {
        // The alpha byte is dropped: 0xFF336699 gives 51, 102, 153, and toInt then returns
        // 0x336699.
        this.red = (short) ((colorInt >> 16) & 0xff);
        this.green = (short) ((colorInt >> 8) & 0xff);
        this.blue = (short) (colorInt & 0xff);
    }
}
