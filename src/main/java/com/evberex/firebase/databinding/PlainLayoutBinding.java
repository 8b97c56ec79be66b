package com.evberex.firebase.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding classes in this package, which stand where the data binding compiler would
 * generate them. Their layouts hold no binding expressions, so there is nothing to observe or to
 * execute; a variable's clicks are wired when the variable is set.
 */
abstract class PlainLayoutBinding extends ViewDataBinding {

    PlainLayoutBinding(View root) {
        super((Object) null, root, 0);
    }

    <T extends View> T find(int id) {
        return getRoot().findViewById(id);
    }

    void onClick(int id, Runnable handler) {
        find(id).setOnClickListener(view -> handler.run());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
