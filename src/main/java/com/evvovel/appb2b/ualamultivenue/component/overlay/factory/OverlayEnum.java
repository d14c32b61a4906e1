/*
 * Identifies overlay kinds; the TabBar constant's ordinal is used as the tab bar overlay's tag.
 */
package com.evvovel.appb2b.ualamultivenue.component.overlay.factory;

enum OverlayEnum {
    TabBar
}
