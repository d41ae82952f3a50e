/*
 * Gives a view rounded or circular clipping with an optional border. readAttributes must run
 * first: it fills the corner radii, the stroke and ratio settings, and allocates bounds, path,
 * paint and clipRegion, which are null until then. After that, onSizeChanged stores the size and
 * rebuilds path and clipRegion through updatePath, drawStroke paints the border and cuts away
 * everything outside path, and applyStrokeColorState pushes a state-dependent border colour back
 * to the view. The single paint is shared, and each drawing pass resets its colour, style and
 * transfer mode before use.
 */
package stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dravator.basic.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角帮助类
 */
public class RoundCornerHelper {

    /*圆角半径数组*/
    public float[] cornerRadii = new float[8];
    /*边框宽度*/
    public int strokeWidth;
    /*边框颜色*/
    public int strokeColor;
    /*边框颜色(状态颜色)*/
    public ColorStateList strokeColorStateList;
    /*默认边框颜色*/
    public int fallbackStrokeColor;
    /*宽高比*/
    public int widthRatio;
    /*宽高比*/
    public int heightRatio;
    /*是否是圆形*/
    public boolean roundAsCircle = false;
    /*Bounds*/
    public RectF bounds;
    /*用于裁切的路径*/
    public Path path;
    /*Paint*/
    public Paint paint;
    /*ClipRegion*/
    public Region clipRegion;
    /*是否裁剪背景*/
    public boolean clipBackground;
    public boolean stateChanged;

    /**
     * 应用Stroke的颜色状态
     *
     * @param view View
     */
    public void applyStrokeColorState(View view) {
        //只处理实现了StrokeColorView的view
        if (view instanceof StrokeColorView) {
            // Collects the view's current state attributes in the form
            // ColorStateList.getColorForState expects; the order of the collected states does not
            // affect matching.
            List<Integer> stateList = new ArrayList<>();
            //是否可以切换状态
            if (view instanceof Checkable) {
                stateList.add(android.R.attr.state_checkable);
                //是否在checked状态
                if (((Checkable) view).isChecked()) {
                    stateList.add(android.R.attr.state_checked);
                }
            }
            //是否在enabled状态
            if (view.isEnabled()) {
                stateList.add(android.R.attr.state_enabled);
            }
            //是否在focused状态
            if (view.isFocused()) {
                stateList.add(android.R.attr.state_focused);
            }
            //是否在pressed状态
            if (view.isPressed()) {
                stateList.add(android.R.attr.state_pressed);
            }
            //是否在hovered状态
            if (view.isHovered()) {
                stateList.add(android.R.attr.state_hovered);
            }
            //是否在selected状态
            if (view.isSelected()) {
                stateList.add(android.R.attr.state_selected);
            }
            //是否在activated状态
            if (view.isActivated()) {
                stateList.add(android.R.attr.state_activated);
            }
            //是否在window_focused状态
            if (view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused);
            }
            //颜色是否是可变化的
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
                // Runs only for a stateful colour list; otherwise the view's border colour is left
                // as it is. fallbackStrokeColor is returned when no entry matches; for example, an
                // enabled, pressed view gets the list's pressed colour if the list has one.
                int[] currentStateSet = new int[stateList.size()];
                for (int i = 0; i < stateList.size(); i++) {
                    currentStateSet[i] = stateList.get(i);
                }
                //回调，设置状态对应的颜色
                int strokeColorForCurrentState = strokeColorStateList.getColorForState(currentStateSet,
                        fallbackStrokeColor);
                ((StrokeColorView) view).setStrokeColor(strokeColorForCurrentState);
            }
        }
    }

    /**
     * 读取属性
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        // Reads the RCAttrsCommon attributes; a missing dimension or ratio falls back to 0, and a
        // missing stroke colour falls back to white.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RCAttrsCommon);
        roundAsCircle = attributes.getBoolean(R.styleable.RCAttrsCommon_round_as_circle, false);
        strokeColorStateList = attributes.getColorStateList(R.styleable.RCAttrsCommon_stroke_color);
        if (strokeColorStateList != null) {
            // The list's default colour serves both as the starting border colour and as the
            // fallback when no state matches.
            strokeColor = strokeColorStateList.getDefaultColor();
            fallbackStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            fallbackStrokeColor = Color.WHITE;
        }
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_stroke_width, 0);
        clipBackground = attributes.getBoolean(R.styleable.RCAttrsCommon_clip_background, false);
        int defaultRadius = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_round_corner, 0);
        // Each corner falls back to round_corner. For example, round_corner 8px with top_left 0px
        // gives 0 at the top left and 8 at the other three corners.
        int roundTopLeft = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_round_corner_top_left, defaultRadius);
        int roundTopRight = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_round_corner_top_right, defaultRadius);
        int roundBottomLeft = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_round_corner_bottom_left, defaultRadius);
        int roundBottomRight = attributes.getDimensionPixelSize(R.styleable.RCAttrsCommon_round_corner_bottom_right, defaultRadius);
        widthRatio = attributes.getInteger(R.styleable.RCAttrsCommon_width_ratio, 0);
        heightRatio = attributes.getInteger(R.styleable.RCAttrsCommon_height_ratio, 0);
        // The TypedArray is recycled only after all reads, since reading from it afterwards is not
        // allowed.
        attributes.recycle();

        // Fills (x, y) radius pairs in the order top-left, top-right, bottom-right, bottom-left,
        // the order Path.addRoundRect uses; each corner gets the same x and y value.
        cornerRadii[0] = cornerRadii[1] = roundTopLeft;
        cornerRadii[2] = cornerRadii[3] = roundTopRight;
        cornerRadii[4] = cornerRadii[5] = roundBottomRight;
        cornerRadii[6] = cornerRadii[7] = roundBottomLeft;
        //初始化Bounds
        bounds = new RectF();
        //初始化Path
        path = new Path();
        clipRegion = new Region();
        //初始化Paint
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * 绘制圆角和边框
     *
     * @param canvas Canvas
     */
    public void drawStroke(Canvas canvas) {
        //绘制Stroke
        if (strokeWidth > 0) {
            // A stroke is centred on the path's edge, so doubling the width puts strokeWidth
            // inside the shape. For strokeWidth 4, the paint is 8 wide with 4 px inside; the
            // DST_OUT pass first erases the content under that band.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            // Back to normal blending so the border colour draws over the erased band; the part
            // outside the path is removed by the clipping step below.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            //绘制Stroke
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        //绘制Round(剪切内切口)
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        //API 27及以下用DST_IN保留路径内区域，否则用DST_OUT清除路径外区域
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path pathBounds = new Path();
            pathBounds.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            pathBounds.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(pathBounds, paint);
        }
    }

    /**
     * 尺寸变化回调，重新生成path
     *
     * @param view  View
     * @param w     宽
     * @param h     高
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    /**
     * 根据尺寸与内边距重建裁剪路径
     */
    public void updatePath(View view) {
        // The shape rectangle is inset by the view's padding, so both the rounded clip and the
        // border stay inside the padding.
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();
        path.reset();
        if (roundAsCircle) {
            // The radius is half the shorter side of the padded rectangle; a padded 200x120 area
            // gives 60.
            float radius = rect.width() >= rect.height() ? rect.height() / 2 : rect.width() / 2;
            // The centre uses the full width and height rather than the padded rectangle, with
            // integer division; a width of 201 gives x = 100.
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                path.moveTo(rect.left, center.y - radius);
                // The y argument reduces to center.y, so this circle matches the one drawn on
                // older versions.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            //圆角
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        }
        // Limits clipRegion to the padded rectangle, so the region holds only the part of path
        // inside it.
        Region region = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        clipRegion.setPath(path, region);
    }

    public interface DrawCallback {
    }
}
