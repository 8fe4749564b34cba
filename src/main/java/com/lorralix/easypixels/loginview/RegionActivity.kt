/*
 * Lets the user pick a region from the list returned by the Tuya SDK request, filter it as they
 * type, and return the chosen entry to the caller. onCreate sets isCN from the system locale,
 * builds the views, and then starts the request. The callback fills allData as the master copy and
 * datas as the displayed copy, which the adapter received when it was created. Each search change
 * rebuilds datas from allData, sorting by p when isCN is set and by n otherwise. A tap saves the
 * picked entry as JSON in preferences and returns it in the "countryCode" extra with RESULT_OK.
 */
package com.lorralix.easypixels.loginview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.CountryCodeAdapter
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.bean.CountryCode
import com.lorralix.easypixels.databinding.ActivityRegionBinding
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import java.util.HashSet

class RegionActivity : BaseActivity() {
    lateinit var binding: ActivityRegionBinding
    lateinit var adapter: CountryCodeAdapter
    /**
     * The adapter holds this same list and click positions index into it, so it is refilled in
     * place and never replaced.
     */
    private var datas = ArrayList<CountryCode>()
    var isCN = false
    /**
     * The full, unfiltered response; every filter starts from here so an earlier query never
     * narrows a later one.
     */
    private var allData = arrayListOf<CountryCode>()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        binding = ActivityRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val systemLanguage = LanguageUtils.getSystemLanguage()
        println("systemLanguage==$systemLanguage")
        val value = systemLanguage.toString()
        // A locale string such as "zh_CN" sets isCN, while "en_US" leaves it false; this flag
        // chooses both the sort key and the matching rule.
        isCN = value.startsWith("zh_")

        initProgressBar()

        // initView must run before initRegions, because the request callback calls adapter.setList
        // and adapter is a lateinit assigned in initView.
        initView()
        initRegions()
    }

    private fun initRegions() {
        showProgress()
        TuyaHomeSdk.getRequestInstance()
            .requestWithApiNameWithoutSession("tuya.m.country.list", "1.0", null, String::class.java, object : ITuyaDataCallback<String> {
                override fun onSuccess(result: String?) {
                    println("${Thread.currentThread().name}country.list->> $result")
                    val gson = Gson()
                    val countryListType = object : TypeToken<List<CountryCode?>?>() {}.type
                    val countryList: List<CountryCode> = gson.fromJson(result, countryListType)
                    // Both lists come from the same parse: allData keeps the server order and only
                    // datas is sorted.
                    allData.clear()
                    allData.addAll(countryList)
                    datas.clear()
                    datas.addAll(countryList)

                    if (isCN){
                        datas.sortBy {
                            it.p
                        }
                    }else{
                        datas.sortBy {
                            it.n
                        }
                    }

                    adapter.setList(datas)

                    dismissProgress()
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    ToastUtil.showToast(errorMessage)
                    // The progress bar is dismissed on error as well as on success, so it never
                    // stays up after the request ends.
                    dismissProgress()
                }
            })
    }

    private fun initView() {
        binding.title.setText(R.string.select_a_region)

        binding.toolBar.apply {
            setNavigationIcon(R.drawable.back_selector)
            setNavigationOnClickListener { finish() }
        }

        binding.search.onActionViewExpanded() // 展开搜索框
        binding.search.clearFocus() // 防止进去界面就获取了焦点拉起键盘

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering is
                // done on every text change instead.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                println("onQueryTextChange--> $newText")
                // A cleared query restores the full list with the same sort as the initial load.
                if (newText.isNullOrEmpty()){
                    datas.clear()
                    datas.addAll(allData)
                    if (isCN){
                        datas.sortBy {
                            it.p
                        }
                    }else{
                        datas.sortBy {
                            it.n
                        }
                    }
                    adapter.setList(datas)
                    return true
                }
                // The HashSet drops duplicate matches but loses order, which is why the results
                // are sorted again afterwards.
                val filterSet = HashSet<CountryCode>()
                if (isCN) {
                    // Match pinyin case-insensitively or the Chinese name directly
                    allData.forEach {
                        // Only p is lowercased before matching, and n is matched as typed.
                        if (it.p!!.lowercase().contains(newText.lowercase()) || it.n!!.contains(newText)) {
                            filterSet.add(it)
                        }
                    }
                    datas.clear()
                    datas.addAll(filterSet)
                    datas.sortBy {
                        it.p
                    }
                    adapter.setList(datas)
                } else {
                    allData.forEach {
                        // Both sides are lowercased, so "ger" and "GER" both match an n of
                        // "Germany".
                        if (it.n!!.lowercase().contains(newText.lowercase())) {
                            filterSet.add(it)
                        }
                    }
                    datas.clear()
                    datas.addAll(filterSet)
                    datas.sortBy {
                        it.n
                    }
                    adapter.setList(datas)
                }
                return true
            }
        })

        binding.rcv.layoutManager = LinearLayoutManager(this)
        // The adapter is handed datas itself, so later setList(datas) calls pass the list it
        // already holds.
        adapter = CountryCodeAdapter(R.layout.item_country, datas)
        binding.rcv.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = datas[position]
            val intent = Intent()
            intent.putExtra("countryCode", item)
            // The choice is saved as JSON under Contents.COUNTRY_CODE and also returned as an
            // extra; putExtra accepts item only because CountryCode is Serializable or Parcelable.
            PreferenceUtils.putString(this, Contents.COUNTRY_CODE, Gson().toJson(item))
            setResult(RESULT_OK, intent)
            finish()
        }

    }
}
