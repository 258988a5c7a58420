/*
 * A screen base that builds its content from the ViewBinding type argument, not from a layout id.
 * initContentView replaces BaseActivity's layout path, so the binding exists before initViews.
 * inflateBinding is shared with BaseViewBindingFragment, which passes a parent container.
 */
package com.norverio.connection.common.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base screen whose content is the ViewBinding named as its type argument, inflated through the
 * binding's static inflate(LayoutInflater) before initViews runs.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    public VB mViewBinding;

    @Override
    public int getLayoutId() {
        // BaseActivity never reads this 0, because initContentView is overridden here.
        return 0;
    }

    @Override
    protected void initContentView() {
        // getClass is the runtime subclass, so the type argument can be found even when there are
        // intermediate subclasses.
        mViewBinding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(mViewBinding.getRoot());
    }

    /**
     * Finds the first ViewBinding type argument up the class chain and calls its inflate.
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> cls, LayoutInflater inflater, Object... rest) {
        // Walks up the superclasses: for Foo extends BaseViewBindingActivity<FooBinding>, Foo's
        // generic superclass carries FooBinding. A Bar extends Foo has a plain superclass, so the
        // walk moves on to Foo.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) {
                continue;
            }
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                // An argument that is a type variable is not a Class and is skipped.
                if (a instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) a)) {
                    try {
                        // With no extra arguments the one-argument inflate is used; otherwise the
                        // three-argument form takes rest[0] as the parent with attach false.
                        if (rest.length == 0) {
                            return (T) ((Class<?>) a).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        }
                        return (T) ((Class<?>) a).getMethod("inflate", LayoutInflater.class,
                                android.view.ViewGroup.class, boolean.class).invoke(null, inflater, rest[0], false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + a, e);
                    }
                }
            }
        }
        // Reached when no class in the chain names a concrete ViewBinding type.
        throw new IllegalStateException("no ViewBinding type argument on " + cls);
    }
}
