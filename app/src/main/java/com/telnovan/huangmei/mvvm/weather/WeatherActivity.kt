/*
 * Shows the current weather for the fixed CITY. The place name is set at once, then
 * WeatherNowService.now is asked for that city, and its Now fills temperature, condition, humidity
 * and wind, and update time through formatted string resources. On error only the condition line
 * changes, to the unavailable text, and the other fields keep their layout contents.
 */
package com.telnovan.huangmei.mvvm.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.couplower.qin.R
import com.heweather.WeatherNowService
import com.telnovan.huangmei.framework.BaseActivity

/** The festival city's current weather, from the weather service. */
class WeatherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.weather_title)
        findViewById<TextView>(R.id.tv_place).text = CITY
        WeatherNowService.now(CITY, object : WeatherNowService.Callback {
            override fun onSuccess(now: WeatherNowService.Now) {
                findViewById<TextView>(R.id.tv_temperature).text = getString(R.string.weather_temperature, now.tmp)
                findViewById<TextView>(R.id.tv_cond).text = now.cond_txt
                findViewById<TextView>(R.id.tv_desc).text = getString(R.string.weather_desc, now.hum, now.wind_dir, now.wind_sc)
                findViewById<TextView>(R.id.tv_update).text = getString(R.string.weather_update, now.update)
            }

            override fun onError(message: String) {
                findViewById<TextView>(R.id.tv_cond).setText(R.string.weather_unavailable)
            }
        })
    }

    /**
     * Any selected item, including the home-up arrow, finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The art festival's city. */
        const val CITY = "安庆"

        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, WeatherActivity::class.java))

        /**
         * launch only delegates to start, which opens the screen with a plain explicit intent and
         * no extras.
         */
        fun launch(ctx: Context) = start(ctx)
    }
}
