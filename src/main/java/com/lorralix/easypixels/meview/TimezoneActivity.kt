/*
 * Builds every labelled time zone once, then filters a working copy in place as the query changes.
 * The adapter shows that copy, so item positions index it.
 */
package com.lorralix.easypixels.meview

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.TimezoneAdapter
import com.lorralix.easypixels.bean.TimezoneBean
import com.lorralix.easypixels.databinding.ActivityRegionBinding
import java.util.TimeZone

/**
 * Picks a time zone from the system's list, searchable by name or offset; the pick is returned as
 * the "timezone" extra.
 */
class TimezoneActivity : BaseActivity() {

    /**
     * Only IDs containing '/' are kept. The raw offset becomes minutes: 19,800,000 ms is 330 min,
     * so 330 / 60 = 5 and 330 % 60 = 30, giving "GMT+05:30". A value of -210 gives "GMT-03:30".
     */
    private val allData = TimeZone.getAvailableIDs().filter { it.contains('/') }.map {
        val offset = TimeZone.getTimeZone(it).rawOffset / 60000
        TimezoneBean(String.format("GMT%+03d:%02d", offset / 60, Math.abs(offset % 60)), it)
    }
    /**
     * A mutable copy that the adapter shows; allData stays the full, unfiltered source.
     */
    private val datas = ArrayList(allData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.time_zone)
        binding.toolBar.setNavigationIcon(R.drawable.back_selector)
        binding.toolBar.setNavigationOnClickListener { finish() }
        val adapter = TimezoneAdapter(R.layout.item_country, datas)
        binding.rcv.adapter = adapter
        binding.search.onActionViewExpanded()
        binding.search.clearFocus()
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                val text = newText.orEmpty()
                // The list is refilled from allData, so a shorter query widens the results again;
                // an empty query restores every entry.
                datas.clear()
                datas.addAll(allData.filter {
                    it.timezoneId.contains(text, true) || it.display.contains(text, true)
                })
                adapter.setList(datas)
                return true
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("timezone", datas[position]))
            finish()
        }
    }
}
