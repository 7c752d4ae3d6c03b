package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;

/**
 * Holds a treatment and a size for each of the four corners and a treatment for each of the four
 * edges. Fields are public and mutable, and a model built by Builder shares those objects with the
 * builder.
 */
public class ShapeAppearanceModel {
    /**
     * One shared relative corner size of 0.5.
     */
    public static final CornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;

    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;

    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its third argument is used as the overlay style, not as a second base style. Corners with no
     * size attribute get an absolute size of 0.
     */
    public static Builder builder(Context context, int defaultStyle, int defaultAttrStyle) {
        return builder(context, defaultStyle, defaultAttrStyle, 0);
    }

    /**
     * The pixel default is used only for corners whose style gives no size.
     */
    public static Builder builder(Context context, int defaultStyle, int defaultAttrStyle, int defaultCornerSize) {
        CornerSize defaultCornerSizeObj = new AbsoluteCornerSize(defaultCornerSize);
        return builderFromStyle(context, defaultStyle, defaultAttrStyle, defaultCornerSizeObj);
    }

    public static Builder builderFromStyle(
            Context context, int defaultAttrStyle, int defaultAttrStyleOverlay, CornerSize defaultCornerSize) {
        // If defaultStyleOverlay is defined, we apply it over defaultStyle.
        // If not, we apply defaultStyle.
        if (defaultAttrStyleOverlay != 0) {
            // The base style becomes the theme of a wrapper context, so attributes the overlay
            // leaves unset can still resolve from it. The overlay is then the style that is read.
            context = new ContextThemeWrapper(context, defaultAttrStyle);
            defaultAttrStyle = defaultAttrStyleOverlay;
        }
        TypedArray a =
                context.obtainStyledAttributes(
                        defaultAttrStyle, Styleables.SHAPE_APPEARANCE);
        try {
            // Each corner's family and size fall back to the shape-wide value, so one attribute
            // covers all four corners unless a per-corner attribute overrides it. The family is 0
            // when nothing is set.
            int cornerFamily = a.getInt(Styleables.CORNER_FAMILY, 0);
            int cornerFamilyTopLeft =
                    a.getInt(Styleables.CORNER_FAMILY_TOP_LEFT, cornerFamily);
            int cornerFamilyTopRight =
                    a.getInt(Styleables.CORNER_FAMILY_TOP_RIGHT, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(Styleables.CORNER_FAMILY_BOTTOM_RIGHT, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(Styleables.CORNER_FAMILY_BOTTOM_LEFT, cornerFamily);
            CornerSize cornerSize =
                    getCornerSize(a, Styleables.CORNER_SIZE, defaultCornerSize);
            CornerSize cornerSizeTopLeft =
                    getCornerSize(a, Styleables.CORNER_SIZE_TOP_LEFT, cornerSize);
            CornerSize cornerSizeTopRight =
                    getCornerSize(a, Styleables.CORNER_SIZE_TOP_RIGHT, cornerSize);
            CornerSize cornerSizeBottomRight =
                    getCornerSize(a, Styleables.CORNER_SIZE_BOTTOM_RIGHT, cornerSize);
            CornerSize cornerSizeBottomLeft =
                    getCornerSize(a, Styleables.CORNER_SIZE_BOTTOM_LEFT, cornerSize);

            // Each corner call sets the treatment first and the size second, so the size from the
            // style replaces any size the new treatment implies.
            return new Builder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);

        } finally {
            // Recycled in finally so the array goes back even if a read throws. It must not be
            // used after this.
            a.recycle();
        }
    }

    /**
     * Get the {@link Builder} instance using attributes from {@code attrs} and the default style
     * attributes
     *
     * <p>This will first load any effective ShapeAppearance first attribute defined in {@code attrs}
     * and then finalizes it with any other attributes, such as attribute to override the corner size
     * or hte corner family.
     */
    public static Builder builder(
            Context context, AttributeSet attrs, int defaultStyleAttr, int defaultStyle) {
        // Passes 0, so corners without a size attribute get an absolute size of 0.
        return builder(context, attrs, defaultStyleAttr, defaultStyle, 0);
    }

    public static Builder builder(
            Context context,
            AttributeSet attrs,
            int defaultStyleAttr,
            int defaultStyle,
            int defaultCornerSize) {
        // The pixel default applies only where no style gives a corner size.
        CornerSize defaultCornerSizeObj = new AbsoluteCornerSize(defaultCornerSize);
        return builderFromAttributes(
                context, attrs, defaultStyleAttr, defaultStyle, defaultCornerSizeObj);
    }

    /** Get the {@link Builder} instance using attributes from {@code attrs} */
    public static Builder builderFromAttributes(
            Context context,
            AttributeSet attrs,
            int defaultStyleAttr,
            int defaultStyleRes,
            CornerSize defaultCornerSize) {
        // Reads only which shape style and overlay apply. Values come from attrs first, then
        // defaultStyleAttr, then defaultStyleRes.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, Styleables.SHAPE_APPEARANCE_ATTRS, defaultStyleAttr, defaultStyleRes);

        // 0 means the attribute is absent. An overlay of 0 makes builderFromStyle read the base
        // style alone.
        int resId = a.getResourceId(Styleables.SHAPE_APPEARANCE_ATTR, 0);
        int overlayResId = a.getResourceId(Styleables.SHAPE_APPEARANCE_OVERLAY_ATTR, 0);
        // Both ids are already copied out, so the array is returned before builderFromStyle opens
        // its own.
        a.recycle();

        return builderFromStyle(context, resId, overlayResId, defaultCornerSize);
    }

    /**
     * Missing values, and types other than dimension or fraction (such as a plain integer or
     * color), give defaultValue.
     */
    public static CornerSize getCornerSize(
            TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // Rounds to whole pixels. For example, 8dp at density 2.0 gives 16 px.
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }

        if (value.type == TypedValue.TYPE_FRACTION) {
            // Base and parent base are both 1, so "50%" and "50%p" both give 0.5.
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        return defaultValue;
    }

    public EdgeTreatment getBottomEdge() {
        return bottomEdge;
    }

    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public CornerSize getBottomLeftCornerSize() {
        return bottomLeftCornerSize;
    }

    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    public CornerSize getBottomRightCornerSize() {
        return bottomRightCornerSize;
    }

    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }

    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    /** Gets the top left corner size. */
    public CornerSize getTopLeftCornerSize() {
        return topLeftCornerSize;
    }

    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    /** Gets the top right corner size. */
    public CornerSize getTopRightCornerSize() {
        return topRightCornerSize;
    }

    /**
     * Returns whether the ShapeAppearanceModel results in a rounded rectangle or not. A rounded rect
     * has the same absolute size rounded corners and normal edge treatments on all sides, and is
     * rectangular.
     *
     * @param bounds Bounds of the drawable shape used to calculate the corner sizes
     * @return Whether the shape fits the above description of a round rect
     */
    public boolean isRoundRect(RectF bounds) {
        // Exact class match, so any EdgeTreatment subclass counts as not normal. All four edges
        // must be non-null or this throws.
        boolean isNormalEdgeTreatment = leftEdge.getClass().equals(EdgeTreatment.class)
                && rightEdge.getClass().equals(EdgeTreatment.class)
                && topEdge.getClass().equals(EdgeTreatment.class)
                && bottomEdge.getClass().equals(EdgeTreatment.class);
        float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        // Sizes are resolved for these bounds and compared with exact float equality. Whether they
        // match can therefore depend on bounds.
        boolean allCornerSizesEqual = topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
                && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
                && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;
        // Unlike the edge check this uses instanceof, so subclasses of RoundedCornerTreatment
        // count as rounded.
        boolean hasRoundedCorners = (topRightCorner instanceof RoundedCornerTreatment)
                && (topLeftCorner instanceof RoundedCornerTreatment)
                && (bottomRightCorner instanceof RoundedCornerTreatment)
                && (bottomLeftCorner instanceof RoundedCornerTreatment);
        return isNormalEdgeTreatment && allCornerSizesEqual && hasRoundedCorners;
    }

    /** Return the {@link Builder} instance using the current properties. */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Returns a new model and leaves this one unchanged. Treatments and edges are shared with it,
     * not copied.
     */
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Returns a copy of the ShapeAppearanceModel with the CornerSizes transformed using the given
     * {@link CornerSizeTransformer}. All the other attributes will be retained in the copy.
     */
    public ShapeAppearanceModel transformCornerSizes(CornerSizeTransformer transformer) {
        // The transformer is called once per corner with that corner's current size. Treatments
        // and edges come over unchanged from toBuilder.
        return toBuilder()
                .setTopLeftCornerSize(transformer.transform(getTopLeftCornerSize()))
                .setTopRightCornerSize(transformer.transform(getTopRightCornerSize()))
                .setBottomLeftCornerSize(transformer.transform(getBottomLeftCornerSize()))
                .setBottomRightCornerSize(transformer.transform(getBottomRightCornerSize()))
                .build();
    }

    /**
     * This interface provides a way to modify the {@link CornerSize} used in {@link ShapeAppearanceModel}
     *
     * <p>For example, you can use a {@code CornerSizeTransformer} with {@link
     * ShapeAppearanceModel#transformCornerSizes(CornerSizeTransformer)} to get a modified {@link
     * ShapeAppearanceModel} copy.
     */
    public interface CornerSizeTransformer {

        /**
         * Returns a modified {@link CornerSize}.
         *
         * @param cornerSize the {@link CornerSize} to be modified.
         */
        CornerSize transform(CornerSize cornerSize);
    }

    public ShapeAppearanceModel(Builder builder) {
        // Copies references, so later setter calls on the builder do not alter this model.
        this.topLeftCorner = Builder.getTopLeftCorner(builder);
        this.topRightCorner = Builder.getTopRightCorner(builder);
        this.bottomRightCorner = Builder.getBottomRightCorner(builder);
        this.bottomLeftCorner = Builder.getBottomLeftCorner(builder);
        this.topLeftCornerSize = Builder.getTopLeftCornerSize(builder);
        this.topRightCornerSize = Builder.getTopRightCornerSize(builder);
        this.bottomRightCornerSize = Builder.getBottomRightCornerSize(builder);
        this.bottomLeftCornerSize = Builder.getBottomLeftCornerSize(builder);
        this.topEdge = Builder.getTopEdge(builder);
        this.rightEdge = Builder.getRightEdge(builder);
        this.bottomEdge = Builder.getBottomEdge(builder);
        this.leftEdge = Builder.getLeftEdge(builder);
    }

    /*
     * Public constructor that inits the default state for the ShapeAppearanceModel.
     */
    public ShapeAppearanceModel() {
        // Same defaults as Builder(): default treatments and edges, with zero-pixel sizes.
        topLeftCorner = ShapeUtils.createDefaultCornerTreatment();
        topRightCorner = ShapeUtils.createDefaultCornerTreatment();
        bottomRightCorner = ShapeUtils.createDefaultCornerTreatment();
        bottomLeftCorner = ShapeUtils.createDefaultCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0);
        topRightCornerSize = new AbsoluteCornerSize(0);
        bottomRightCornerSize = new AbsoluteCornerSize(0);
        bottomLeftCornerSize = new AbsoluteCornerSize(0);
        topEdge = ShapeUtils.createDefaultEdgeTreatment();
        rightEdge = ShapeUtils.createDefaultEdgeTreatment();
        bottomEdge = ShapeUtils.createDefaultEdgeTreatment();
        leftEdge = ShapeUtils.createDefaultEdgeTreatment();
    }

    /**
     * The Builder class provides a convenient way to create new {@link ShapeAppearanceModel} object.
     *
     * <p>Basically, it provides an easy way to set up the {@link CornerTreatment} as well as the
     * {@link CornerSize} of each corner individually.
     *
     * <p>Use {@link ShapeAppearanceModel#builder()} or {@link
     * ShapeAppearanceModel#builder(Context, int, int)} to get a {@code Builder} instance.
     */
    public static final class Builder {
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerTreatment bottomRightCorner;
        public CornerTreatment bottomLeftCorner;

        public CornerSize topLeftCornerSize;
        public CornerSize topRightCornerSize;
        public CornerSize bottomRightCornerSize;
        public CornerSize bottomLeftCornerSize;

        public EdgeTreatment topEdge;
        public EdgeTreatment rightEdge;
        public EdgeTreatment bottomEdge;
        public EdgeTreatment leftEdge;

        public Builder() {
            topLeftCorner = ShapeUtils.createDefaultCornerTreatment();
            topRightCorner = ShapeUtils.createDefaultCornerTreatment();
            bottomRightCorner = ShapeUtils.createDefaultCornerTreatment();
            bottomLeftCorner = ShapeUtils.createDefaultCornerTreatment();
            topLeftCornerSize = new AbsoluteCornerSize(0);
            topRightCornerSize = new AbsoluteCornerSize(0);
            bottomRightCornerSize = new AbsoluteCornerSize(0);
            bottomLeftCornerSize = new AbsoluteCornerSize(0);
            topEdge = ShapeUtils.createDefaultEdgeTreatment();
            rightEdge = ShapeUtils.createDefaultEdgeTreatment();
            bottomEdge = ShapeUtils.createDefaultEdgeTreatment();
            leftEdge = ShapeUtils.createDefaultEdgeTreatment();
        }

        /**
         * Starts from the model's own objects, not copies.
         */
        public Builder(ShapeAppearanceModel shapeAppearanceModel) {
            topLeftCorner = shapeAppearanceModel.topLeftCorner;
            topRightCorner = shapeAppearanceModel.topRightCorner;
            bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
            bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
            topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
            topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
            bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
            bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
            topEdge = shapeAppearanceModel.topEdge;
            rightEdge = shapeAppearanceModel.rightEdge;
            bottomEdge = shapeAppearanceModel.bottomEdge;
            leftEdge = shapeAppearanceModel.leftEdge;
        }

        /**
         * Static accessors read by ShapeAppearanceModel(Builder).
         */
        public static CornerTreatment getTopLeftCorner(Builder builder) {
            return builder.topLeftCorner;
        }

        public static EdgeTreatment getRightEdge(Builder builder) {
            return builder.rightEdge;
        }

        public static EdgeTreatment getBottomEdge(Builder builder) {
            return builder.bottomEdge;
        }

        public static EdgeTreatment getLeftEdge(Builder builder) {
            return builder.leftEdge;
        }

        public static CornerTreatment getTopRightCorner(Builder builder) {
            return builder.topRightCorner;
        }

        public static CornerTreatment getBottomRightCorner(Builder builder) {
            return builder.bottomRightCorner;
        }

        public static CornerTreatment getBottomLeftCorner(Builder builder) {
            return builder.bottomLeftCorner;
        }

        public static CornerSize getTopLeftCornerSize(Builder builder) {
            return builder.topLeftCornerSize;
        }

        public static CornerSize getTopRightCornerSize(Builder builder) {
            return builder.topRightCornerSize;
        }

        public static CornerSize getBottomRightCornerSize(Builder builder) {
            return builder.bottomRightCornerSize;
        }

        public static CornerSize getBottomLeftCornerSize(Builder builder) {
            return builder.bottomLeftCornerSize;
        }

        public static EdgeTreatment getTopEdge(Builder builder) {
            return builder.topEdge;
        }

        /**
         * Values are pixels. Each corner gets its own AbsoluteCornerSize.
         */
        public Builder setAllCornerSizes(float cornerSize) {
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }

        /**
         * The same CornerSize instance goes to all four corners.
         */
        public Builder setAllCornerSizes(CornerSize cornerSize) {
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }

        /**
         * Set corner treatment and size for the bottom left corner.
         */
        public Builder setBottomLeftCorner(
                int cornerFamily, CornerSize cornerSize) {
            // Treatment first, then size, so the given CornerSize wins over any size derived from
            // the treatment.
            return setBottomLeftCorner(ShapeUtils.createCornerTreatment(cornerFamily))
                    .setBottomLeftCornerSize(cornerSize);
        }

        /**
         * Set corner treatment for the bottom left corner.
         *
         * @see #setBottomLeftCornerSize(CornerSize)
         */
        public Builder setBottomLeftCorner(CornerTreatment bottomLeftCorner) {
            this.bottomLeftCorner = bottomLeftCorner;
            // Rounded and cut treatments carry their own size, which becomes the corner size. For
            // other treatments the current size is kept.
            float bottomLeftCornerSize = getAbsoluteCornerSize(bottomLeftCorner);
            if (bottomLeftCornerSize != -1) {
                setBottomLeftCornerSize(bottomLeftCornerSize);
            }
            return this;
        }

        @SuppressWarnings("deprecation")
        public static float getAbsoluteCornerSize(CornerTreatment bottomLeftCorner) {
            // Reads deprecated fields, hence the suppression. Returns -1 for null and for any
            // other treatment type.
            if (bottomLeftCorner instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment) bottomLeftCorner).radius;
            }
            if (bottomLeftCorner instanceof CutCornerTreatment) {
                return ((CutCornerTreatment) bottomLeftCorner).size;
            }
            return -1;
        }

        /** Set bottom left corner size in pixels. */
        public Builder setBottomLeftCornerSize(float cornerSize) {
            // Replaces any relative size with a fixed pixel size.
            bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
            return this;
        }

        /** Set bottom left corner size to a {@link CornerSize}. */
        public Builder setBottomLeftCornerSize(CornerSize cornerSize) {
            bottomLeftCornerSize = cornerSize;
            return this;
        }

        /**
         * Set corner treatment and size for the bottom right corner.
         */
        public Builder setBottomRightCorner(
                int cornerFamily, CornerSize cornerSize) {
            // Same order as the bottom left variant: the given size overrides the one derived from
            // the treatment.
            return setBottomRightCorner(ShapeUtils.createCornerTreatment(cornerFamily))
                    .setBottomRightCornerSize(cornerSize);
        }

        /**
         * Set corner treatment for the bottom right corner.
         *
         * @see #setBottomRightCornerSize(CornerSize)
         */
        public Builder setBottomRightCorner(CornerTreatment bottomRightCorner) {
            this.bottomRightCorner = bottomRightCorner;
            float bottomRightCornerSize = getAbsoluteCornerSize(bottomRightCorner);
            if (bottomRightCornerSize != -1) {
                setBottomRightCornerSize(bottomRightCornerSize);
            }
            return this;
        }

        /** Set bottom right corner size in pixels. */
        public Builder setBottomRightCornerSize(float cornerSize) {
            this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
            return this;
        }

        /** Set bottom right corner size to a {@link CornerSize}. */
        public Builder setBottomRightCornerSize(CornerSize cornerSize) {
            this.bottomRightCornerSize = cornerSize;
            return this;
        }

        /**
         * Set corner treatment and size for the top left corner.
         */
        public Builder setTopLeftCorner(
                int cornerFamily, CornerSize cornerSize) {
            // Same order as the bottom left variant: the given size overrides the one derived from
            // the treatment.
            return setTopLeftCorner(ShapeUtils.createCornerTreatment(cornerFamily))
                    .setTopLeftCornerSize(cornerSize);
        }

        /**
         * Set corner treatment for the top left corner.
         *
         * @see #setTopLeftCornerSize(CornerSize)
         */
        public Builder setTopLeftCorner(CornerTreatment topLeftCorner) {
            this.topLeftCorner = topLeftCorner;
            float topLeftCornerSize = getAbsoluteCornerSize(topLeftCorner);
            if (topLeftCornerSize != -1) {
                setTopLeftCornerSize(topLeftCornerSize);
            }
            return this;
        }

        /** Set top left corner size in pixels. */
        public Builder setTopLeftCornerSize(float cornerSize) {
            this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
            return this;
        }

        /** Set top left corner size to a {@link CornerSize}. */
        public Builder setTopLeftCornerSize(CornerSize cornerSize) {
            this.topLeftCornerSize = cornerSize;
            return this;
        }

        /**
         * Set corner treatment and size for the top right corner.
         */
        public Builder setTopRightCorner(
                int cornerFamily, CornerSize cornerSize) {
            // Same order as the bottom left variant: the given size overrides the one derived from
            // the treatment.
            return setTopRightCorner(ShapeUtils.createCornerTreatment(cornerFamily))
                    .setTopRightCornerSize(cornerSize);
        }

        /**
         * Set corner treatment for the top right corner.
         *
         * @see #setTopRightCornerSize(CornerSize)
         */
        public Builder setTopRightCorner(CornerTreatment topRightCorner) {
            this.topRightCorner = topRightCorner;
            float topRightCornerSize = getAbsoluteCornerSize(topRightCorner);
            if (topRightCornerSize != -1) {
                setTopRightCornerSize(topRightCornerSize);
            }
            return this;
        }

        /** Set top right corner size in pixels. */
        public Builder setTopRightCornerSize(float cornerSize) {
            this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
            return this;
        }

        /** Set top right corner size to a {@link CornerSize}. */
        public Builder setTopRightCornerSize(CornerSize cornerSize) {
            this.topRightCornerSize = cornerSize;
            return this;
        }

        /** Build the {@link ShapeAppearanceModel} with the current values. */
        public ShapeAppearanceModel build() {
            // The model takes the builder's current references, so the builder can be changed and
            // reused afterwards.
            return new ShapeAppearanceModel(this);
        }
    }
}
