/*
 * Shows a vertical list of courses, each with its name and intro. The adapter exists as soon as
 * the fragment does, so initCourse can fill it before onCreateView runs. Each onCreateView then
 * wraps that same adapter in a new RecyclerView. The fragment has no layout file; its whole view
 * is built in code.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Organization detail tab "课程介绍": the courses, name and intro. Data may come before the view. */
class CourseFragment : Fragment() {
    /**
     * A field rather than a local of onCreateView, so a list set early, or before the view is
     * recreated, is kept.
     */
    private val adapter = object : BaseQuickAdapter<OrgCourse, BaseViewHolder>(R.layout.item_course) {
        override fun convert(holder: BaseViewHolder, item: OrgCourse) {
            holder.setText(R.id.tvCourseName, item.name).setText(R.id.tvCourseIntro, item.intro)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    /**
     * setList replaces the whole list; an empty list clears it.
     */
    fun initCourse(courses: List<OrgCourse>) = adapter.setList(courses)
}
