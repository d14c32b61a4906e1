package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

/**
 * Text field row; the click action is a no-op, and editing goes through the change listener.
 */
public class AdapterDataTextEdit extends AdapterDataGenericEdit{

    private final boolean editable;

    /**
     * Constructor
     * @param key name of the field
     * @param value a value
     * @param isRequired boolean is required
     * @param equalKey is equal to
     * @param title title
     * @param hint hint
     * @param isCorrect true if value equals element
     * @param editType edit type
     * @param imeDone boolean ime done
     * @param errorIsRed boolean: true if the error text must be red
     * @param changeListener listener change
     * @param editable true if the field can be edited
     */

    public AdapterDataTextEdit(final String key, final String value, final boolean isRequired, final String equalKey, final String title, final String hint, final Callable<Boolean> isCorrect, final AdapterDataTextEditType editType, final boolean imeDone, final boolean errorIsRed, final AdapterDataValueChangeListener<String> changeListener, boolean editable){
        // Passes a do-nothing action, so a click on the row itself has no effect.
        super(AdapterDataElementType.TEXT_EDIT, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                return null;
            }
        }, key, value, isRequired, equalKey);
        // These fields come from the parent and are set after super returns.
        this.changeListener = changeListener;
        this.title = title;
        this.hint = hint;
        this.isCorrect = isCorrect;
        this.editType = editType;
        this.imeDone = imeDone;
        this.errorIsRed = errorIsRed;
        // Only this constructor takes the flag; the shorter ones pass true.
        this.editable = editable;
    }

    public AdapterDataTextEdit(final String key, final String value, final boolean isRequired, final String equalKey, final String title, final String hint, final Callable<Boolean> isCorrect, final AdapterDataTextEditType editType, final boolean imeDone, final boolean errorIsRed, final AdapterDataValueChangeListener<String> changeListener){
        // Defaults editable to true.
        this(key, value, isRequired, equalKey, title , hint, isCorrect, editType, imeDone, errorIsRed, changeListener, true);
    }

    /**
     * Constructor
     * @param key name of the field
     * @param value a value
     * @param isRequired boolean is required
     * @param equalKey is equal to
     * @param title title
     * @param hint hint
     * @param isCorrect true if value equals element
     * @param editType edit type
     * @param imeDone boolean ime done
     * @param errorIsRed boolean: true if the error text must be red
     */
    public AdapterDataTextEdit(final String key, final String value, final boolean isRequired, final String equalKey, final String title, final String hint, final Callable<Boolean> isCorrect, final AdapterDataTextEditType editType, final boolean imeDone, final boolean errorIsRed){
        // Passes a null change listener, so edits are not reported.
        this(key, value, isRequired, equalKey, title , hint, isCorrect, editType, imeDone, errorIsRed, null);
    }


    public boolean isEditable() {
        return editable;
    }
}
