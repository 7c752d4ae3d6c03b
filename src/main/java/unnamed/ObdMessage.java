/*
 * A token holding OBD message text and length, fixed to mode 1 and type 2. It never reports empty,
 * reset does nothing, and a spreadsheet cell can be attached.
 */
package unnamed;

import org.apache.poi.ss.usermodel.Cell;

public class ObdMessage extends Token {

    public ObdMessage(String t, int l)
    {
        setText(t);
        setLength(l);
        setMode((byte) 1);
        setType((byte) 2);
    }

    @Override
    public boolean isReady() { return super.isReady(); }

    @Override
    public boolean isEmpty() { return false; }

    @Override
    public void reset() {}
    
    public Cell cell = null;
    public Cell getCell() { return cell; }
    public void setCell(Cell cell) { this.cell = cell; }
}
