package unnamed;

/**
 * A piece of text of a known length, with a mode and a type. It is ready once its text is as long
 * as the length.
 */
public abstract class Token {
    public String text;
    public int length;
    public byte mode;
    public byte type;

    public void setText(String text) {
        this.text = text;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public boolean isReady() {
        return text != null && text.length() >= length;
    }

    public abstract boolean isEmpty();

    public abstract void reset();
}
