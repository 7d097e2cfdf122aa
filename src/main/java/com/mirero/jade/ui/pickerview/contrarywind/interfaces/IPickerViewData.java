package com.mirero.jade.ui.pickerview.contrarywind.interfaces;

/**
 * IPickerViewData interface
 */
public interface IPickerViewData {

    /**
     * 获取显示文本
     *
     * @return the text to display
     */
    String getPickerViewText();
}
