/*
 * Builds a bottom sheet dialog's view from the ViewDataBinding type argument that a subclass
 * supplies, found by reflection. onCreateView inflates that binding only once, hands it to
 * initView and keeps it in the binding field. Later calls detach the kept root from its old parent
 * and return it again. The sheet container's background is made transparent. A lazily built
 * callback is also offered that collapses the sheet whenever a drag begins.
 */
package com.briberix.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briberix.common.R
import java.lang.reflect.ParameterizedType

open class BaseBottomSheetFragment<Binding : ViewDataBinding> : BottomSheetDialogFragment() {
    protected var binding: Binding? = null

    /**
     * Walks javaClass and then each superclass, and tries every type argument of each
     * parameterized generic superclass as a class with a static inflate(LayoutInflater, ViewGroup,
     * boolean). Arguments that are not classes, or that lack that method, throw and are skipped.
     * The first non-null binding is stored in the field and returned; if none matches, the result
     * is null. Example: for a subclass of BaseBottomSheetFragment<DialogFooBinding>, the first
     * step calls DialogFooBinding.inflate(inflater, container, false).
     */
    protected fun createViewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Binding? {
        try {
            var clazz: Class<*>? = javaClass
            while (clazz != null) {
                val genericSuperclass = clazz.genericSuperclass
                if (genericSuperclass is ParameterizedType) {
                    genericSuperclass.actualTypeArguments.forEach { p ->
                        try {
                            if (binding == null) {
                                // Inflate through the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
                                val method = (p as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                                // Passing false keeps inflate from attaching the root to
                                // container, because the dialog adds the returned view itself.
                                binding = method.invoke(null, inflater, container, false) as Binding?
                                if (binding != null)
                                    return binding
                            }
                        } catch (e: Exception) {
                            if (binding != null)
                                return binding
                        } finally {
                            if (binding != null)
                                return binding
                        }
                    }
                }
                // Moves up the hierarchy, so the type argument is still found when the subclass
                // extends an intermediate generic base.
                clazz = clazz.superclass
            }
        } catch (e: Exception) {
            return null;
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var newBinding = binding;
        // Inflation and initView happen only when no binding is kept yet. A recreated view reuses
        // the earlier binding and its state without running initView again.
        if (newBinding == null) {
            newBinding = createViewBind(inflater, container, savedInstanceState);
            initView(newBinding);
            binding = newBinding
        } else {
            (binding?.root?.parent as ViewGroup).removeView(binding?.root)
        }

        return binding!!.root
    }

    open fun initView(binding: Binding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ///设置背景颜色
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackground(ColorDrawable(Color.TRANSPARENT))
    }

    open fun initData() {

    }

    open fun initListener() {

    }


    /**
     * When a drag starts, this reads the BottomSheetBehavior from the layout params of the binding
     * root's parent and sets it to STATE_COLLAPSED, so dragging snaps the sheet to its collapsed
     * height. It acts only once it is added to a behavior.
     */
    protected val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    val bottomSheet = binding!!.root.parent as View
                    val behavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                    behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }
    }

}
