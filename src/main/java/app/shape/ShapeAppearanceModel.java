package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import res.ShapeAppearanceStyleables;

/** A collection of {@link CornerSize} for each corner of a rectangle. */
public class ShapeAppearanceModel {

  /**
   * One shared RelativeCornerSize of 0.5f. Every caller gets the same object, so it must not be
   * mutated.
   */
  public static final CornerSize halfRelativeCornerSize = new RelativeCornerSize(0.5f);

  /**
   * An interface defining a transformation on a {@link CornerSize}, used for {@link
   * ShapeAppearanceModel#transformCornerSizes(CornerSizeUnaryOperator)}.
   */
  public interface CornerSizeUnaryOperator {
    CornerSize apply(CornerSize cornerSize);
  }

  /** Builder for creating {@link ShapeAppearanceModel} instances. */
  public static final class Builder {

    /**
     * Builder fields start from the same defaults as the public model constructor. Setters replace
     * these references and never modify the objects they point to.
     */
    private CornerTreatment topLeftCorner;
    private CornerTreatment topRightCorner;
    private CornerTreatment bottomLeftCorner;
    private CornerTreatment bottomRightCorner;

    private CornerSize topLeftCornerSize;
    private CornerSize topRightCornerSize;
    private CornerSize bottomLeftCornerSize;
    private CornerSize bottomRightCornerSize;

    private EdgeTreatment topEdge;
    private EdgeTreatment leftEdge;
    private EdgeTreatment rightEdge;
    private EdgeTreatment bottomEdge;

    /**
     * Zero absolute sizes on all corners give square corners until a size or a sized treatment is
     * set.
     */
    public Builder() {
      topLeftCorner = ShapeTreatmentFactory.createCornerTreatment();
      topRightCorner = ShapeTreatmentFactory.createCornerTreatment();
      bottomLeftCorner = ShapeTreatmentFactory.createCornerTreatment();
      bottomRightCorner = ShapeTreatmentFactory.createCornerTreatment();

      topLeftCornerSize = new AbsoluteCornerSize(0);
      topRightCornerSize = new AbsoluteCornerSize(0);
      bottomLeftCornerSize = new AbsoluteCornerSize(0);
      bottomRightCornerSize = new AbsoluteCornerSize(0);

      topEdge = ShapeTreatmentFactory.createEdgeTreatment();
      leftEdge = ShapeTreatmentFactory.createEdgeTreatment();
      rightEdge = ShapeTreatmentFactory.createEdgeTreatment();
      bottomEdge = ShapeTreatmentFactory.createEdgeTreatment();
    }

    /**
     * Copies references only, so the new builder and the model share treatment, size and edge
     * objects. Setters on the builder swap references and leave the source model as it was.
     */
    public Builder(@NonNull ShapeAppearanceModel other) {
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      bottomRightCorner = other.bottomRightCorner;

      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;

      topEdge = other.topEdge;
      leftEdge = other.leftEdge;
      rightEdge = other.rightEdge;
      bottomEdge = other.bottomEdge;
    }

    /**
     * Returns the radius or size held by the two known treatment types. For any other type, and
     * for null (instanceof is false for null), it returns the -1 sentinel.
     */
    private static float getCornerRadius(CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) cornerTreatment).radius;
      } else if (cornerTreatment instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) cornerTreatment).size;
      } else {
        // Since we cannot determine a useful cornerSize to use, use the ignore sentinel instead
        return -1.0f;
      }
    }

    @NonNull
    public Builder setTopLeftCornerSize(float topLeftCornerSize) {
      // Each call wraps the float in a new AbsoluteCornerSize.
      this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
      return this;
    }

    @NonNull
    public Builder setTopLeftCornerSize(@NonNull CornerSize topLeftCornerSize) {
      this.topLeftCornerSize = topLeftCornerSize;
      return this;
    }

    /** Set all corner sizes to the given {@code cornerSize}. */
    @NonNull
    public Builder setAllCornerSizes(float cornerSize) {
      // Creates four separate AbsoluteCornerSize objects, one per corner.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize);
    }

    /** Set all corner sizes to the given {@code cornerSize}. */
    @NonNull
    public Builder setAllCornerSizes(@NonNull CornerSize cornerSize) {
      // All four corners end up holding the same CornerSize instance.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Set the corner treatment of the bottom right corner from the given corner family, along with
     * the given corner size.
     *
     * @see #setBottomRightCorner(CornerTreatment)
     * @see #setBottomRightCornerSize(CornerSize)
     */
    public Builder setBottomRightCorner(
        int cornerFamily,
        @NonNull CornerSize bottomRightCornerSize) {
      // The treatment is set first and the size second. Any radius the treatment carries is
      // therefore overwritten by the explicit size.
      return setBottomRightCorner(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
          .setBottomRightCornerSize(bottomRightCornerSize);
    }

    /**
     * Set the corner treatment of the bottom right corner. If the corner treatment you supply has a
     * radius, the corner size is set to this value as well.
     *
     * @see #setBottomRightCorner(int, CornerSize)
     * @see #setBottomRightCornerSize(float)
     * @see #setBottomRightCornerSize(CornerSize)
     */
    @NonNull
    public Builder setBottomRightCorner(@Nullable CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;
      // A -1 result means no size can be derived, so the current corner size is kept. A null
      // treatment falls into this case.
      float radius = getCornerRadius(bottomRightCorner);
      if (radius != -1f) {
        setBottomRightCornerSize(radius);
      }
      return this;
    }

    /**
     * Set the corner size of the bottom right corner.
     *
     * @see #setBottomRightCornerSize(CornerSize)
     * @see #setBottomRightCorner(CornerTreatment)
     * @see #setBottomRightCorner(int, CornerSize)
     */
    @NonNull
    public Builder setBottomRightCornerSize(float bottomRightCornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
      return this;
    }

    /**
     * Set the corner size of the bottom right corner.
     *
     * @see #setBottomRightCornerSize(float)
     * @see #setBottomRightCorner(CornerTreatment)
     * @see #setBottomRightCorner(int, CornerSize)
     */
    @NonNull
    public Builder setBottomRightCornerSize(@NonNull CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /**
     * Set the corner treatment of the bottom left corner from the given corner family, along with
     * the given corner size.
     *
     * @see #setBottomLeftCorner(CornerTreatment)
     * @see #setBottomLeftCornerSize(CornerSize)
     */
    public Builder setBottomLeftCorner(int cornerFamily, @NonNull CornerSize bottomLeftCornerSize) {
      // Same order as the bottom-right variant: the explicit size wins over any size derived from
      // the treatment.
      return setBottomLeftCorner(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
          .setBottomLeftCornerSize(bottomLeftCornerSize);
    }

    /**
     * Set the corner treatment of the bottom left corner. If the corner treatment you supply has a
     * radius, the corner size is set to this value as well.
     *
     * @see #setBottomLeftCorner(int, CornerSize)
     * @see #setBottomLeftCornerSize(float)
     * @see #setBottomLeftCornerSize(CornerSize)
     */
    @NonNull
    public Builder setBottomLeftCorner(@Nullable CornerTreatment bottomLeftCorner) {
      this.bottomLeftCorner = bottomLeftCorner;
      // A -1 result, including from a null treatment, leaves the bottom-left size unchanged.
      float radius = getCornerRadius(bottomLeftCorner);
      if (radius != -1f) {
        setBottomLeftCornerSize(radius);
      }
      return this;
    }

    /**
     * Set the corner size of the bottom left corner.
     *
     * @see #setBottomLeftCornerSize(CornerSize)
     * @see #setBottomLeftCorner(CornerTreatment)
     * @see #setBottomLeftCorner(int, CornerSize)
     */
    @NonNull
    public Builder setBottomLeftCornerSize(float bottomLeftCornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
      return this;
    }

    /**
     * Set the corner size of the bottom left corner.
     *
     * @see #setBottomLeftCornerSize(float)
     * @see #setBottomLeftCorner(CornerTreatment)
     * @see #setBottomLeftCorner(int, CornerSize)
     */
    @NonNull
    public Builder setBottomLeftCornerSize(@NonNull CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    /**
     * Set the corner treatment of the top left corner from the given corner family, along with the
     * given corner size.
     *
     * @see #setTopLeftCorner(CornerTreatment)
     * @see #setTopLeftCornerSize(CornerSize)
     */
    @NonNull
    public Builder setTopLeftCorner(int cornerFamily, @NonNull CornerSize topLeftCornerSize) {
      // The treatment is set before the size, so the explicit size is the one kept.
      return setTopLeftCorner(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
          .setTopLeftCornerSize(topLeftCornerSize);
    }

    /**
     * Set the corner treatment of the top left corner. If the corner treatment you supply has a
     * radius, the corner size is set to this value as well.
     *
     * @see #setTopLeftCorner(int, CornerSize)
     * @see #setTopLeftCornerSize(float)
     * @see #setTopLeftCornerSize(CornerSize)
     */
    @NonNull
    public Builder setTopLeftCorner(@Nullable CornerTreatment topLeftCorner) {
      this.topLeftCorner = topLeftCorner;
      // A -1 result, including from a null treatment, leaves the top-left size unchanged.
      float radius = getCornerRadius(topLeftCorner);
      if (radius != -1f) {
        setTopLeftCornerSize(radius);
      }
      return this;
    }

    /**
     * Set the corner treatment of the top right corner from the given corner family, along with the
     * given corner size.
     *
     * @see #setTopRightCorner(CornerTreatment)
     * @see #setTopRightCornerSize(CornerSize)
     */
    @NonNull
    public Builder setTopRightCorner(int cornerFamily, @NonNull CornerSize topRightCornerSize) {
      // The treatment is set before the size, so the explicit size is the one kept.
      return setTopRightCorner(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
          .setTopRightCornerSize(topRightCornerSize);
    }

    /**
     * Set the corner treatment of the top right corner. If the corner treatment you supply has a
     * radius, the corner size is set to this value as well.
     *
     * @see #setTopRightCorner(int, CornerSize)
     * @see #setTopRightCornerSize(float)
     * @see #setTopRightCornerSize(CornerSize)
     */
    @NonNull
    public Builder setTopRightCorner(@Nullable CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;
      // A -1 result, including from a null treatment, leaves the top-right size unchanged.
      float radius = getCornerRadius(topRightCorner);
      if (radius != -1f) {
        setTopRightCornerSize(radius);
      }
      return this;
    }

    /**
     * Set the corner size of the top right corner.
     *
     * @see #setTopRightCornerSize(CornerSize)
     * @see #setTopRightCorner(CornerTreatment)
     * @see #setTopRightCorner(int, CornerSize)
     */
    @NonNull
    public Builder setTopRightCornerSize(float topRightCornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
      return this;
    }

    /**
     * Set the corner size of the top right corner.
     *
     * @see #setTopRightCornerSize(float)
     * @see #setTopRightCorner(CornerTreatment)
     * @see #setTopRightCorner(int, CornerSize)
     */
    @NonNull
    public Builder setTopRightCornerSize(@NonNull CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /** Builds a {@link ShapeAppearanceModel} containing the specified parameters. */
    @NonNull
    public ShapeAppearanceModel build() {
      // The model copies the builder's references. Later builder calls replace builder fields only
      // and do not reach this model.
      return new ShapeAppearanceModel(this);
    }
  }

  /**
   * Fields are package-private and not final, so code in this package can reassign them after
   * construction.
   */
  CornerTreatment topLeftCorner;
  CornerTreatment topRightCorner;
  CornerTreatment bottomLeftCorner;
  CornerTreatment bottomRightCorner;

  CornerSize topLeftCornerSize;
  CornerSize topRightCornerSize;
  CornerSize bottomLeftCornerSize;
  CornerSize bottomRightCornerSize;

  EdgeTreatment topEdge;
  EdgeTreatment leftEdge;
  EdgeTreatment rightEdge;
  EdgeTreatment bottomEdge;

  /**
   * Same defaults as Builder(): square corners with zero absolute size.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = ShapeTreatmentFactory.createCornerTreatment();
    topRightCorner = ShapeTreatmentFactory.createCornerTreatment();
    bottomLeftCorner = ShapeTreatmentFactory.createCornerTreatment();
    bottomRightCorner = ShapeTreatmentFactory.createCornerTreatment();

    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);

    topEdge = ShapeTreatmentFactory.createEdgeTreatment();
    leftEdge = ShapeTreatmentFactory.createEdgeTreatment();
    rightEdge = ShapeTreatmentFactory.createEdgeTreatment();
    bottomEdge = ShapeTreatmentFactory.createEdgeTreatment();
  }

  private ShapeAppearanceModel(@NonNull final Builder builder) {
    this.topLeftCorner = builder.topLeftCorner;
    this.topRightCorner = builder.topRightCorner;
    this.bottomLeftCorner = builder.bottomLeftCorner;
    this.bottomRightCorner = builder.bottomRightCorner;

    this.topLeftCornerSize = builder.topLeftCornerSize;
    this.topRightCornerSize = builder.topRightCornerSize;
    this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
    this.bottomRightCornerSize = builder.bottomRightCornerSize;

    this.topEdge = builder.topEdge;
    this.leftEdge = builder.leftEdge;
    this.rightEdge = builder.rightEdge;
    this.bottomEdge = builder.bottomEdge;
  }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  @NonNull
  public static Builder builderFromTheme(
      @NonNull Context context,
      @StyleRes int shapeAppearanceResId,
      @StyleRes int shapeAppearanceOverlayResId) {
    // Corners that set no size in the style fall back to an absolute size of 0.
    return builderFromThemeWithAbsoluteSize(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
  }

  @NonNull
  private static Builder builderFromThemeWithAbsoluteSize(
      @NonNull Context context,
      @StyleRes int shapeAppearanceResId,
      @StyleRes int shapeAppearanceOverlayResId,
      int defaultCornerSize) {
    return builderFromThemeWithCornerSize(
        context,
        shapeAppearanceResId,
        shapeAppearanceOverlayResId,
        new AbsoluteCornerSize(defaultCornerSize));
  }

  @NonNull
  private static Builder builderFromThemeWithCornerSize(
      @NonNull Context context,
      @StyleRes int shapeAppearanceResId,
      @StyleRes int shapeAppearanceOverlayResId,
      @NonNull CornerSize defaultCornerSize) {
    // The overlay theme is wrapped on top of the base style, so attributes it defines take
    // precedence over the base ones.
    ContextThemeWrapper shapeAppearanceContext =
        new ContextThemeWrapper(context, shapeAppearanceResId);
    // A resource id of 0 means no overlay, and only the base style is used.
    if (shapeAppearanceOverlayResId != 0) {
      shapeAppearanceContext =
          new ContextThemeWrapper(shapeAppearanceContext, shapeAppearanceOverlayResId);
    }

    TypedArray a =
        shapeAppearanceContext.obtainStyledAttributes(ShapeAppearanceStyleables.ShapeAppearance);
    // The finally block recycles the TypedArray even if reading or building throws.
    try {
      // Per-corner family falls back to cornerFamily, and cornerFamily falls back to 0.
      int defaultCornerFamily =
          a.getInt(ShapeAppearanceStyleables.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft =
          a.getInt(ShapeAppearanceStyleables.ShapeAppearance_cornerFamilyTopLeft,
              defaultCornerFamily);
      int cornerFamilyTopRight =
          a.getInt(ShapeAppearanceStyleables.ShapeAppearance_cornerFamilyTopRight,
              defaultCornerFamily);
      int cornerFamilyBottomLeft =
          a.getInt(ShapeAppearanceStyleables.ShapeAppearance_cornerFamilyBottomLeft,
              defaultCornerFamily);
      int cornerFamilyBottomRight =
          a.getInt(ShapeAppearanceStyleables.ShapeAppearance_cornerFamilyBottomRight,
              defaultCornerFamily);

      // Per-corner size falls back to cornerSize, and cornerSize falls back to defaultCornerSize.
      CornerSize cornerSize =
          readCornerSize(a, ShapeAppearanceStyleables.ShapeAppearance_cornerSize,
              defaultCornerSize);
      CornerSize cornerSizeTopLeft =
          readCornerSize(a, ShapeAppearanceStyleables.ShapeAppearance_cornerSizeTopLeft,
              cornerSize);
      CornerSize cornerSizeTopRight =
          readCornerSize(a, ShapeAppearanceStyleables.ShapeAppearance_cornerSizeTopRight,
              cornerSize);
      CornerSize cornerSizeBottomLeft =
          readCornerSize(a, ShapeAppearanceStyleables.ShapeAppearance_cornerSizeBottomLeft,
              cornerSize);
      CornerSize cornerSizeBottomRight =
          readCornerSize(a, ShapeAppearanceStyleables.ShapeAppearance_cornerSizeBottomRight,
              cornerSize);

      // Each two-argument setter applies the family treatment first and then the resolved size, so
      // the size read from the style is the one kept.
      return new Builder()
          .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
          .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
          .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft)
          .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight);
    } finally {
      a.recycle();
    }
  }

  @NonNull
  public static Builder builderFromAttributes(
      @NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    return builderFromAttributesWithAbsoluteSize(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  @NonNull
  public static Builder builderFromAttributesWithAbsoluteSize(
      @NonNull Context context,
      AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes,
      int defaultCornerSize) {
    return builderFromAttributesWithCornerSize(context, attrs, defStyleAttr, defStyleRes,
        new AbsoluteCornerSize(defaultCornerSize));
  }

  @NonNull
  public static Builder builderFromAttributesWithCornerSize(
      @NonNull Context context,
      AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes,
      @NonNull CornerSize defaultCornerSize) {
    // Only the two style references are read here. The corner attributes are resolved afterwards
    // from those styles.
    TypedArray a =
        context.obtainStyledAttributes(
            attrs, ShapeAppearanceStyleables.ShapeAppearanceAttrs, defStyleAttr,
            defStyleRes);
    // An id of 0 means the attribute was not set.
    int shapeAppearanceResId =
        a.getResourceId(ShapeAppearanceStyleables.ShapeAppearanceAttrs_shapeAppearance, 0);
    int shapeAppearanceOverlayResId =
        a.getResourceId(ShapeAppearanceStyleables.ShapeAppearanceAttrs_shapeAppearanceOverlay, 0);
    // Recycled right away because only the two ints are needed after this point.
    a.recycle();
    return builderFromThemeWithCornerSize(context,
        shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  @NonNull
  private static CornerSize readCornerSize(
      @NonNull TypedArray a, int index, @NonNull CornerSize defaultValue) {
    // peekValue returns null when the attribute is not present in the styled attributes.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    } else if (value.type == TypedValue.TYPE_DIMENSION) {
      // Dimensions become whole pixels for the current display. For example, 4dp at density 2.0
      // gives an absolute size of 8.
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // With both bases set to 1, the fraction is returned as written. For example, "50%" gives a
      // relative size of 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    } else {
      // Any other value type, such as a plain float, is ignored and the default is used instead.
      return defaultValue;
    }
  }

  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }


  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * Returns whether this shape is a rounded rectangle given the current edge and corner treatments
   * and bounds with which the shape will be drawn: plain edges, equal corner sizes and rounded
   * corner treatments on all four corners.
   */
  public boolean isRoundRect(@NonNull RectF bounds) {
    // Requires each edge to be exactly the base EdgeTreatment class, so any subclass makes this
    // false. A null edge throws on getClass().
    final boolean edgeCutsOff =
        this.bottomEdge.getClass().equals(EdgeTreatment.class)
            && this.leftEdge.getClass().equals(EdgeTreatment.class)
            && this.topEdge.getClass().equals(EdgeTreatment.class)
            && this.rightEdge.getClass().equals(EdgeTreatment.class);
    // Sizes are resolved against the given bounds, so the result can change with the bounds for
    // non-absolute sizes.
    float topLeftRadius = topLeftCornerSize.getCornerSize(bounds);
    // Uses exact float equality. Two sizes that differ by any rounding error do not count as
    // equal.
    boolean applicableCornerSizes =
        topRightCornerSize.getCornerSize(bounds) == topLeftRadius
            && bottomRightCornerSize.getCornerSize(bounds) == topLeftRadius
            && bottomLeftCornerSize.getCornerSize(bounds) == topLeftRadius;

    // instanceof also accepts subclasses of RoundedCornerTreatment.
    boolean appropriateCornerTreatments =
        (this.bottomRightCorner instanceof RoundedCornerTreatment)
            && (this.topLeftCorner instanceof RoundedCornerTreatment)
            && (this.bottomLeftCorner instanceof RoundedCornerTreatment)
            && (this.topRightCorner instanceof RoundedCornerTreatment);

    return edgeCutsOff && applicableCornerSizes && appropriateCornerTreatments;
  }

  /** Convenience method for creating a new builder using the current values of this model. */
  @NonNull
  public Builder toBuilder() {
    // The builder shares this model's objects. See Builder(ShapeAppearanceModel).
    return new Builder(this);
  }

  /** Convenience method for creating a model with all corner sizes set to the given size. */
  @NonNull
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    // Treatments and edges are kept, so sized treatments keep their type and only the sizes
    // change.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /** Convenience method for creating a model with all corner sizes set to the given CornerSize. */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@NonNull CornerSize cornerSize) {
    // All four corners of the new model share the given instance.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /** Generates a new ShapeAppearanceModel by applying the cornerSizeOperator to all corners. */
  @NonNull
  public ShapeAppearanceModel transformCornerSizes(
      @NonNull CornerSizeUnaryOperator cornerSizeOperator) {
    // Applies the operator in the order top-left, top-right, bottom-right, bottom-left. Treatments
    // and edges carry over unchanged.
    return toBuilder()
        .setTopLeftCornerSize(cornerSizeOperator.apply(getTopLeftCornerSize()))
        .setTopRightCornerSize(cornerSizeOperator.apply(getTopRightCornerSize()))
        .setBottomRightCornerSize(cornerSizeOperator.apply(getBottomRightCornerSize()))
        .setBottomLeftCornerSize(cornerSizeOperator.apply(getBottomLeftCornerSize()))
        .build();
  }
}
