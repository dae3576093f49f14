package app.base.dialog;

/**
 * Receives the wheel's selection, as passed in by SelectedItemNotifier.
 */
public interface WheelListener {
    /**
     * 获取选中的id
     *
     * @param id 选中的id
     */
    void onItemSelected(int id);
}
