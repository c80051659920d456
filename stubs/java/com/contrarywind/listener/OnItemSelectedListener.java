// Stand-in for the Android-PickerView library (com.contrarywind), written for this project.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
