package stroke;

public interface StrokeColorView {
    /**
     * 设置stroke的颜色
     *
     * @param color stroke的颜色
     */
    void setStrokeColor(int color);
}
