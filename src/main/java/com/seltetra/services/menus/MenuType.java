/*
 * The row kinds the menu adapter switches on when binding.
 */
package com.seltetra.services.menus;

public enum MenuType {

    NORMAL,
    ON_OFF,
    ADS;
}
