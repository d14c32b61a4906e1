/*
 * Groups the element type that a staff chooser lists and the callback it fires. The handler
 * receives only the position of the chosen element, so it must read from the same list the chooser
 * shows.
 */
package com.evvovel.booking.component.booking.spinner;

import com.evvovel.common.model.singlevenue.treatments.StaffMember;

/**
 * Types shared by the staff choosers: the element they list and the handler told which one was
 * chosen.
 */
public class NiceSpinner {

    /**
     * One staff choice: the staff member (null for "anyone"), its text in the list and its text
     * once selected.
     */
    public static class NiceSpinnerElement {

        private final StaffMember value;
        private final CharSequence text;
        /**
         * Kept apart from text so the closed chooser can show a different label from the one in
         * the list row.
         */
        private final CharSequence selectedText;

        public NiceSpinnerElement(StaffMember value, CharSequence text, CharSequence selectedText) {
            this.value = value;
            this.text = text;
            this.selectedText = selectedText;
        }

        public StaffMember getValue() {
            return value;
        }

        public CharSequence getText() {
            return text;
        }

        public CharSequence getSelectedText() {
            return selectedText;
        }
    }

    /**
     * Receives the index of the chosen element in the listed order, not the element itself.
     */
    public interface NiceSpinnerHandler {
        void selectedElement(int index);
    }
}
