/*
 * Base for stroked path content. The constructor turns opacity, width, dash and optional
 * dash-offset values into animations, adds them to the layer and hands this object to each one,
 * and this object's a() invalidates the drawable. b() sorts the incoming path contents into
 * groups, each tied to a trim path or none, and stores them in g_2. d() copies the current
 * animation values into the one reused stroke paint and then draws every group, trimming it when
 * needed. e() reports bounds grown by the stroke, and c() swaps in new value callbacks.
 */
package E;

import C.C_2;
import C.y_2;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2 implements F.a_2, l_2, f {
    /**
     * The layer that receives every animation built here, and that caches the blur mask filter.
     */
    public final K.b_2 f_2;
    public final y_2 e;
    public F.e o_3;
    public final F.f k;
    public final F.i_2 j;
    public final F.i_2 m;
    /**
     * Dash animations, one per dash value. h has the same length and is refilled from them on each
     * draw.
     */
    public final ArrayList l;
    public final float[] h;
    /**
     * Color-filter animation. It stays null until c() installs one, and c() sets it back to null
     * when given a null callback.
     */
    public F.r_2 n;
    /**
     * Scratch measure, paths and rect reused by d() and e(), so drawing allocates no new ones.
     */
    public final PathMeasure a = new PathMeasure();
    public final Path b = new Path();
    public final Path c = new Path();
    public final RectF d = new RectF();
    public final ArrayList g_2 = new ArrayList();
    /**
     * The single stroke paint. Its style, cap, join and miter are set once, and alpha, width and
     * effects are rewritten on every draw.
     */
    public final D.a_2 i;
    /**
     * The blur radius seen at the last draw, which lets an unchanged radius keep the paint's
     * current mask filter.
     */
    public float p = 0f;

    public b_2(y_2 drawable, K.b_2 layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                         I.a_2 opacityValue, I.b_2 widthValue,
                         ArrayList dashValues, I.b_2 dashOffsetValue) {
        this.i = new D.a_2(1, 0);
        this.e = drawable;
        this.f_2 = layer;
        this.i.setStyle(Paint.Style.STROKE);
        this.i.setStrokeCap(cap);
        this.i.setStrokeJoin(join);
        this.i.setStrokeMiter(miterLimit);

        this.k = (F.f) opacityValue.b();
        this.j = widthValue.b();
        // Dash offset is optional, and a null offset later draws dashes with offset 0.
        if (dashOffsetValue == null) {
            this.m = null;
        } else {
            this.m = dashOffsetValue.b();
        }
        this.l = new ArrayList(dashValues.size());
        this.h = new float[dashValues.size()];
        for (int index = 0; index < dashValues.size(); index++) {
            this.l.add(((I.b_2) dashValues.get(index)).b());
        }

        // Every animation is given to the layer through f(...), and the optional ones are given
        // only when they exist.
        layer.f(this.k);
        layer.f(this.j);
        for (int index = 0; index < this.l.size(); index++) {
            layer.f((F.e) this.l.get(index));
        }
        F.i_2 dashOffsetAnimation = this.m;
        if (dashOffsetAnimation != null) {
            layer.f(dashOffsetAnimation);
        }

        // Each animation receives this object through a(...). This class implements F.a_2, whose
        // a() invalidates the drawable.
        this.k.a(this);
        this.j.a(this);
        for (int index = 0; index < dashValues.size(); index++) {
            ((F.e) this.l.get(index)).a(this);
        }
        F.i_2 dashOffsetAnimation2 = this.m;
        if (dashOffsetAnimation2 != null) {
            dashOffsetAnimation2.a(this);
        }
        // A blur animation exists only when layer.j() is non-null, and it is built from that
        // object's b value.
        if (layer.j() != null) {
            F.e blurAnimation = ((I.b_2) layer.j().b).b();
            this.o_3 = blurAnimation;
            blurAnimation.a(this);
            layer.f(this.o_3);
        }
    }

    @Override
    public final void a() {
        this.e.invalidateSelf();
    }

    @Override
    public final void b(List list, List list2) {
        // The loop walks from the last item to the first and overwrites as it goes. The kept trim
        // path (c == 2) is therefore the one with the lowest index, and it becomes the default
        // trim for groups that have no trim of their own.
        u_2 trimPathContent = null;
        for (int size = list.size() - 1; size >= 0; size--) {
            d content = (d) list.get(size);
            if ((content instanceof u_2) && ((u_2) content).c == 2) {
                trimPathContent = (u_2) content;
            }
        }
        if (trimPathContent != null) {
            trimPathContent.c(this);
        }
        a_2 contentGroup = null;
        // list2 is walked backwards. Each trim path with c == 2 closes the current group and opens
        // a new one, and path contents join the current group, which is created with the outer
        // trim if none is open. For example, [P1, T, P2] gives [group(outer){P2}, group(T){P1}].
        // Other contents are ignored.
        for (int size2 = list2.size() - 1; size2 >= 0; size2--) {
            d content2 = (d) list2.get(size2);
            if ((content2 instanceof u_2) && ((u_2) content2).c == 2) {
                if (contentGroup != null) {
                    this.g_2.add(contentGroup);
                }
                u_2 trimPathContent2 = (u_2) content2;
                a_2 contentGroup2 = new a_2(trimPathContent2);
                trimPathContent2.c(this);
                contentGroup = contentGroup2;
            } else if (content2 instanceof n_2) {
                if (contentGroup == null) {
                    contentGroup = new a_2(trimPathContent);
                }
                contentGroup.a.add((n_2) content2);
            }
        }
        if (contentGroup != null) {
            this.g_2.add(contentGroup);
        }
    }

    @Override
    public void c(P.c callback, Object obj) {
        PointF pointF = C_2.a;
        // Keys are compared by identity. Integer.valueOf(4) returns the cached boxed instance, so
        // the check matches only a cached boxed 4.
        if (obj == Integer.valueOf(4)) {
            this.k.j(callback);
            return;
        }
        if (obj == C_2.n) {
            this.j.j(callback);
            return;
        }
        // The old color filter is always removed from the layer first, so the layer never holds
        // two of them.
        if (obj == C_2.F) {
            F.r_2 colorFilterAnimation = this.n;
            if (colorFilterAnimation != null) {
                this.f_2.m(colorFilterAnimation);
            }
            if (callback == null) {
                this.n = null;
                return;
            }
            F.r_2 colorFilterAnimation2 = new F.r_2(callback, null);
            this.n = colorFilterAnimation2;
            colorFilterAnimation2.a(this);
            this.f_2.f(this.n);
            return;
        }
        // An existing blur animation only gets its callback replaced. Without one, a new animation
        // is made, registered and added to the layer.
        if (obj == C_2.e) {
            F.e blurAnimation = this.o_3;
            if (blurAnimation != null) {
                blurAnimation.j(callback);
                return;
            }
            F.r_2 blurAnimation2 = new F.r_2(callback, null);
            this.o_3 = blurAnimation2;
            blurAnimation2.a(this);
            this.f_2.f(this.o_3);
        }
    }

    @Override
    public void d(Canvas canvas, Matrix matrix, int parentAlpha, O.a_2 alphaCallback) {
        float[] points = (float[]) O.k_2.e.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        // Nothing is visible when the matrix collapses an axis.
        if (points[0] == points[2] || points[1] == points[3]) {
            return;
        }
        // Opacity is stored as 0 to 100. For example, parentAlpha 255 with opacity 50 gives 0.5,
        // and (int)(255 * 0.5) = 127 is passed to O.g.c.
        float opacity = ((Integer) this.k.e()).intValue() / 100.0f;
        int alpha = O.g.c((int) (parentAlpha * opacity));
        D.a_2 paint = this.i;
        paint.setAlpha(alpha);
        paint.setStrokeWidth(this.j.l());
        // At zero or negative width, drawing stops before any effect is set.
        if (paint.getStrokeWidth() <= 0.0f) {
            return;
        }
        ArrayList dashAnimations = this.l;
        // Even indices are dashes with a floor of 1, and odd indices are gaps with a floor of 0.1,
        // so [0, 0] becomes [1, 0.1]. The path effect is set only when dash values exist.
        if (!dashAnimations.isEmpty()) {
            float[] dashPattern = this.h;
            for (int index = 0; index < dashAnimations.size(); index++) {
                float dashValue = ((Float) ((F.e) dashAnimations.get(index)).e()).floatValue();
                dashPattern[index] = dashValue;
                if (index % 2 == 0) {
                    if (dashPattern[index] < 1.0f) {
                        dashPattern[index] = 1.0f;
                    }
                } else if (dashPattern[index] < 0.1f) {
                    dashPattern[index] = 0.1f;
                }
            }
            F.i_2 dashOffsetAnimation = this.m;
            paint.setPathEffect(new DashPathEffect(dashPattern, dashOffsetAnimation == null ? 0.0f : ((Float) dashOffsetAnimation.e()).floatValue()));
        }
        F.r_2 colorFilterAnimation = this.n;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.e());
        }
        F.e blurAnimation = this.o_3;
        if (blurAnimation != null) {
            float blurRadius = ((Float) blurAnimation.e()).floatValue();
            // A radius of 0 removes the mask filter. The filter uses half the radius, so 10 gives
            // BlurMaskFilter(5).
            if (blurRadius == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != this.p) {
                // The layer caches the last mask filter for its radius.
                K.b_2 layer = this.f_2;
                BlurMaskFilter maskFilter;
                if (layer.A == blurRadius) {
                    maskFilter = layer.B;
                } else {
                    maskFilter = layer.B = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.A = blurRadius;
                }
                paint.setMaskFilter(maskFilter);
            }
            this.p = blurRadius;
        }
        if (alphaCallback != null) {
            // The callback gets this content's own opacity scaled to 255, without parentAlpha.
            alphaCallback.a(paint, (int) (opacity * 255.0f));
        }
        canvas.save();
        // Concatenating the matrix lets the paths draw in local coordinates. restore() undoes it
        // after all groups.
        canvas.concat(matrix);
        for (int groupIndex = 0; groupIndex < this.g_2.size(); groupIndex++) {
            a_2 contentGroup = (a_2) this.g_2.get(groupIndex);
            Path path = this.b;
            ArrayList paths = contentGroup.a;
            if (contentGroup.b != null) {
                path.reset();
                // Paths are merged in reverse order, the same order the trim loop below
                // accumulates lengths in.
                for (int size = paths.size() - 1; size >= 0; size--) {
                    path.addPath(((n_2) paths.get(size)).getPath());
                }
                u_2 trimPathContent = contentGroup.b;
                float start = ((Float) trimPathContent.d.e()).floatValue() / 100.0f;
                float end = ((Float) trimPathContent.e.e()).floatValue() / 100.0f;
                float offset = ((Float) trimPathContent.f.e()).floatValue() / 360.0f;
                // A range of nearly 0 to 100 percent skips measuring and draws the merged path
                // whole.
                if (start < 0.01f && end > 0.99f) {
                    canvas.drawPath(path, paint);
                } else {
                    PathMeasure pathMeasure = this.a;
                    pathMeasure.setPath(path, false);
                    // The total length adds up every contour of the merged path, not just the
                    // first.
                    float totalLength = pathMeasure.getLength();
                    while (pathMeasure.nextContour()) {
                        totalLength += pathMeasure.getLength();
                    }
                    float offsetLength = offset * totalLength;
                    float startLength = start * totalLength + offsetLength;
                    // For example, total 200, start 0.25, end 0.75 and offset 90 degrees give an
                    // offset of 50, a start of 100, and an end of min(200, 299) = 200. The cap
                    // keeps the window shorter than one full lap.
                    float endLength = Math.min(end * totalLength + offsetLength, startLength + totalLength - 1.0f);
                    float currentLength = 0.0f;
                    for (int size2 = paths.size() - 1; size2 >= 0; size2--) {
                        Path trimmedPath = this.c;
                        trimmedPath.set(((n_2) paths.get(size2)).getPath());
                        pathMeasure.setPath(trimmedPath, false);
                        float pathLength = pathMeasure.getLength();
                        // This branch serves paths the wrapped tail does not cut. That holds when
                        // the end stays within the total, or when endLength - totalLength falls
                        // outside [currentLength, currentLength + pathLength).
                        if (endLength <= totalLength || endLength - totalLength >= currentLength + pathLength || currentLength >= endLength - totalLength) {
                            float nextLength = currentLength + pathLength;
                            // A path is drawn only if its span [currentLength, nextLength]
                            // overlaps [startLength, endLength].
                            if (nextLength >= startLength && currentLength <= endLength) {
                                if (nextLength <= endLength && startLength < currentLength) {
                                    canvas.drawPath(trimmedPath, paint);
                                } else {
                                    // Fractions are taken relative to this path. For example, a
                                    // path covering 0 to 100 with start 50 and end 200 is trimmed
                                    // from 0.5 to 1.0.
                                    O.k_2.a(trimmedPath, startLength < currentLength ? 0.0f : (startLength - currentLength) / pathLength, endLength > nextLength ? 1.0f : (endLength - currentLength) / pathLength, 0.0f);
                                    canvas.drawPath(trimmedPath, paint);
                                }
                            }
                        } else {
                            // The trimmed segment wraps around past the end of the total length.
                            O.k_2.a(trimmedPath, startLength > totalLength ? (startLength - totalLength) / pathLength : 0.0f, Math.min((endLength - totalLength) / pathLength, 1.0f), 0.0f);
                            canvas.drawPath(trimmedPath, paint);
                        }
                        // Lengths accumulate in the same reverse order used to merge the paths.
                        currentLength += pathLength;
                    }
                }
            } else {
                // A group without a trim is merged and drawn as one path.
                path.reset();
                for (int size3 = paths.size() - 1; size3 >= 0; size3--) {
                    path.addPath(((n_2) paths.get(size3)).getPath());
                }
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public final void e(RectF rectF, Matrix matrix, boolean z) {
        // Every group's paths are added through the matrix, so the bounds come out in transformed
        // coordinates.
        Path path = this.b;
        path.reset();
        for (int groupIndex = 0; groupIndex < this.g_2.size(); groupIndex++) {
            a_2 contentGroup = (a_2) this.g_2.get(groupIndex);
            for (int pathIndex = 0; pathIndex < contentGroup.a.size(); pathIndex++) {
                path.addPath(((n_2) contentGroup.a.get(pathIndex)).getPath(), matrix);
            }
        }
        RectF bounds = this.d;
        path.computeBounds(bounds, false);
        float strokeWidth = this.j.l();
        // Half the stroke width is added untransformed on each side, then 1 more. For example,
        // 10..20 with width 4 becomes 8..22 and then 7..23.
        bounds.set(bounds.left - (strokeWidth / 2.0f), bounds.top - (strokeWidth / 2.0f), bounds.right + (strokeWidth / 2.0f), bounds.bottom + (strokeWidth / 2.0f));
        rectF.set(bounds);
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void g(H.e keyPath, int depth, ArrayList list, H.e keyPath2) {
        // Key-path matching is handed to O.g.g, with this object as the content to resolve.
        O.g.g(keyPath, depth, list, keyPath2, this);
    }
}
