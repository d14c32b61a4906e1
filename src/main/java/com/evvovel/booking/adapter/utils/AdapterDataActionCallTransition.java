/*
 * Immutable record of a tapped row: the generic element, its adapter position and an image slider,
 * all fixed at construction. The element and the position are read back through getters.
 */
package com.evvovel.booking.adapter.utils;

import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.component.imageSlider.ImageSlider;

/**
 * A tapped row that opens with a shared-element transition: the element, its position and the
 * slider to animate.
 */
public class AdapterDataActionCallTransition {

    private final AdapterDataGenericElement element;
    /**
     * Adapter position taken when the row was tapped; it is not updated if the list changes
     * afterwards.
     */
    private final int position;
    private final ImageSlider imageSlider;

    public AdapterDataActionCallTransition(AdapterDataGenericElement element, int position, ImageSlider imageSlider) {
        this.element = element;
        this.position = position;
        this.imageSlider = imageSlider;
    }

    public AdapterDataGenericElement getElement() {
        return element;
    }

    public int getPosition() {
        return position;
    }
}
