/*
 * A callback that receives a tapped row's bind-time position and model.
 */
package com.seltetra.services.menus;

public interface OnMenuClick {
    
    void onMenuClickListener(int position, KeyboardMenusModel menu);
    
}
