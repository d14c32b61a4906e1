/*
 * Enumerates exactly two style variants, light and dark, with lowercase constant names.
 */
package com.evvovel.common.kb.style;

public enum UALAStyle {

    light,
    dark

}
