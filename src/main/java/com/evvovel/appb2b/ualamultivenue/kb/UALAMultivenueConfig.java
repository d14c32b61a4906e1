/*
 * Wraps the global UALAStyle in an immutable configuration object for UALAMultivenue.initialize.
 */
package com.evvovel.appb2b.ualamultivenue.kb;

import com.evvovel.common.kb.style.UALAStyle;

public class UALAMultivenueConfig {

    public final UALAStyle GLOBAL_STYLE;

    public UALAMultivenueConfig(UALAStyle global_style) {
        GLOBAL_STYLE = global_style;
    }
}
