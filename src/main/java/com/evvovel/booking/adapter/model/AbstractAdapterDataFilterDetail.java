/*
 * Abstract base for a selectable filter option whose value wraps a typed payload. Each instance
 * gets the same built-in action, which marks the option selected, asks the handler to redraw that
 * element and then reports the wrapped payload through selectedFilterDetailValue. Subclasses
 * supply only the element type, key and value.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public abstract class AbstractAdapterDataFilterDetail <T> extends AdapterDataGenericElementWithValue<AdapterDataFilterDetailValue<T>> {

    protected AbstractAdapterDataFilterDetail(AdapterDataElementType type, String key, AdapterDataFilterDetailValue<T> value){
        super(type,new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                  @Override
                  public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                      // The cast is unchecked, so the action only works when it is invoked with
                      // the element that owns it, or with another element holding a filter detail
                      // value.
                      AdapterDataGenericElementWithValue<AdapterDataFilterDetailValue<T>> value1 = (AdapterDataGenericElementWithValue<AdapterDataFilterDetailValue<T>>) value;
                      // The option is marked selected before refreshElement, so the redraw already
                      // sees the new state; the handler then receives the inner payload rather
                      // than the element.
                      value1.getValue().setSelected(true);
                      data.refreshElement(value);
                      data.selectedFilterDetailValue(value1.getValue().getValue());
                      return null;
                  }
              },
              key,value);
    }

}
