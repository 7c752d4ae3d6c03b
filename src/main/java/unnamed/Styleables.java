/*
 * Gathers the Material styleable arrays and attribute indexes that shape appearances are read
 * with. Each int is an index into a TypedArray that was obtained with its own array: the corner
 * constants with SHAPE_APPEARANCE, the last two with SHAPE_APPEARANCE_ATTRS. The corner group
 * pairs one family and one size shared by all corners with an override for each corner.
 */
package unnamed;

import com.google.android.material.R;

/**
 * The style attributes that a {@link ShapeAppearanceModel} reads: Material's ShapeAppearance
 * (corner families and sizes) and MaterialShape (the shape appearance and its overlay).
 */
public class Styleables {
    /**
     * Every corner constant below indexes this array, so a TypedArray read with them must have
     * been obtained with it.
     */
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    public static final int CORNER_FAMILY = R.styleable.ShapeAppearance_cornerFamily;
    public static final int CORNER_FAMILY_TOP_LEFT = R.styleable.ShapeAppearance_cornerFamilyTopLeft;
    public static final int CORNER_FAMILY_TOP_RIGHT = R.styleable.ShapeAppearance_cornerFamilyTopRight;
    public static final int CORNER_FAMILY_BOTTOM_RIGHT = R.styleable.ShapeAppearance_cornerFamilyBottomRight;
    public static final int CORNER_FAMILY_BOTTOM_LEFT = R.styleable.ShapeAppearance_cornerFamilyBottomLeft;
    public static final int CORNER_SIZE = R.styleable.ShapeAppearance_cornerSize;
    public static final int CORNER_SIZE_TOP_LEFT = R.styleable.ShapeAppearance_cornerSizeTopLeft;
    public static final int CORNER_SIZE_TOP_RIGHT = R.styleable.ShapeAppearance_cornerSizeTopRight;
    public static final int CORNER_SIZE_BOTTOM_RIGHT = R.styleable.ShapeAppearance_cornerSizeBottomRight;
    public static final int CORNER_SIZE_BOTTOM_LEFT = R.styleable.ShapeAppearance_cornerSizeBottomLeft;

    /**
     * A separate array: its two indexes are not valid against a TypedArray obtained with
     * SHAPE_APPEARANCE.
     */
    public static final int[] SHAPE_APPEARANCE_ATTRS = R.styleable.MaterialShape;
    public static final int SHAPE_APPEARANCE_ATTR = R.styleable.MaterialShape_shapeAppearance;
    public static final int SHAPE_APPEARANCE_OVERLAY_ATTR = R.styleable.MaterialShape_shapeAppearanceOverlay;
}
