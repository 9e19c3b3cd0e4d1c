/*
 * Shows a list of organizations as a horizontal card slider, with labels, a map image and a dot
 * marker that follow whichever card is active. In onCreate the activity watches the view model's
 * loading flag, and the steps that follow all depend on the orgs list that this load fills. When
 * loading finishes with entries, the first entry fills the labels and the map, one AddressPoints
 * is built per entry, and the slider is set up. After that, scroll settles and card clicks both go
 * through showCard, which animates every label toward the chosen entry and records it in
 * currentPosition. Weather data is refreshed through WeatherService unless the first entry's
 * cached data is still within the gap time.
 */
package com.telnovan.huangmei.mvvm.organization

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView

import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.shape.ShapeType
import co.mobiwise.materialintro.view.MaterialIntroView

import com.ramotion.cardslider.CardSliderLayoutManager
import com.ramotion.cardslider.CardSnapHelper
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.mvvm.weather.WeatherActivity
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.Settings
import com.telnovan.huangmei.views.cardSlider.SliderAdapter

import kotlinx.android.synthetic.main.activity_organization_list.*

class OrganizationListActivity : BaseActivity() {
    // Resting x of the visible name label, read from resources in initTextViews;
    // animateCountryName slides the incoming name to this x.
    private var leftOffset: Int = 0
    // Card width in pixels; the name labels start from or leave toward this x, depending on scroll
    // direction.
    private var cardWidth: Int = 0
    private var labelsAnimationDuration: Long = 0
    // Index into viewModel.orgs of the entry the labels currently show; showCard compares it with
    // the new index to pick the animation direction, then updates it.
    private var currentPosition: Int = 0
    // Kept so onCardSettled can read the active card without casting again; it is set in
    // setupCardSlider, so it is null until data has loaded.
    private var cardLayoutManager: CardSliderLayoutManager? = null
    private lateinit var sliderAdapter: SliderAdapter
    // Holds one entry per org, in the same order, so showCard and positionGreenDot can index it
    // with the same position used for viewModel.orgs.
    private val addressPoints: ArrayList<AddressPoints> = ArrayList()
    private lateinit var viewModel: OrganizationListViewModel

    private inner class TextViewFactory internal constructor(
        @StyleRes private val textStyleRes: Int,
        private val centered: Boolean
    ) : ViewSwitcher.ViewFactory {

        /**
         * ViewSwitcher calls this for each child it creates, so both children of a switcher share
         * one style and gravity.
         */
        override fun makeView(): View {
            val tv = TextView(mContext)
            if (centered) {
                tv.gravity = Gravity.CENTER
            }

            // setTextAppearance(int) only exists from API 23, so older devices use the overload
            // that also takes a context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tv.setTextAppearance(mContext, textStyleRes)
            } else {
                tv.setTextAppearance(textStyleRes)
            }

            return tv
        }
    }

    private inner class OnCardClickListener internal constructor() : View.OnClickListener {
        override fun onClick(view: View) {
            //Disable click listener when scrolling
            val manager = rv_card.layoutManager as CardSliderLayoutManager
            if (manager.isSmoothScrolling) {
                return
            }

            //Get item position in recyclerview by center view position
            val clickedPosition = manager.activeCardPosition
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return
            }

            //Get clicked view position in RecyclerView
            val itemPosition = rv_card.getChildAdapterPosition(view)

            // Only cards to the right of the active one scroll into place; a click on a card to
            // its left matches no branch and does nothing.
            if (itemPosition == clickedPosition) { //Active card clicked: show its weather

                showTemperature(view)
            } else if (itemPosition > clickedPosition) {
                rv_card.smoothScrollToPosition(itemPosition)
                // showCard runs at once and sets currentPosition, so when the scroll later
                // settles, onCardSettled sees the same position and does not run it again.
                showCard(itemPosition)
            }
        }
    }

    // Reads viewModel.orgs[0], so it must only run when the list is not empty. Label 1 starts
    // visible at leftOffset, while label 2 waits hidden at cardWidth for animateCountryName to
    // use.
    private fun initTextViews() {
        labelsAnimationDuration = resources.getInteger(R.integer.labels_animation_duration).toLong()
        leftOffset = resources.getDimensionPixelSize(R.dimen.left_offset)
        cardWidth = resources.getDimensionPixelSize(R.dimen.card_width)

        tv_country_1.x = leftOffset.toFloat()
        tv_country_2.x = cardWidth.toFloat()
        tv_country_1.text = viewModel.orgs[0].name
        tv_country_2.alpha = 0f
    }

    // The dot's coordinates are read only on the next global layout of ts_map, and the listener
    // removes itself so this happens once. In onCreate it is registered before the loop that fills
    // addressPoints, so the read relies on that later pass.
    private fun positionGreenDot() {
        ts_map.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    ts_map.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    green_dot.x = addressPoints[0].getScaledX().toFloat()
                    green_dot.y = addressPoints[0].getScaledY().toFloat()
                }
            })
    }

    private fun setupCardSlider() {
        // The adapter receives the list along with its size taken now, so entries added to orgs
        // later are not counted by it.
        sliderAdapter =
            SliderAdapter(
                viewModel.orgs,
                viewModel.orgs.size,
                OnCardClickListener()
            )
        rv_card.adapter = sliderAdapter
        rv_card.layoutManager = CardSliderLayoutManager(mContext)
        rv_card.setHasFixedSize(true)

        // Once scrolling stops, the snapped card becomes the active one and the labels follow it.
        rv_card.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onCardSettled()
                }
            }
        })
        cardLayoutManager = rv_card.layoutManager as CardSliderLayoutManager

        CardSnapHelper().attachToRecyclerView(rv_card)

        // Builds and shows an intro overlay that targets the card list.
        MaterialIntroView.Builder(this)
            .b(true)
            .d(true)
            .setFocusGravity(FocusGravity.RIGHT)
            .setFocusType(Focus.MINIMUM)
            .f(500)
            .c(true)
            .e(true)
            .i("点击切换剧院")
            .setShape(ShapeType.CIRCLE)
            .j(Color.parseColor("#99000000"))
            .setTarget(rv_card)
            .m("org_tip")
            .n()
    }

    private fun setupInfoViews() {
        val firstIpo = viewModel.orgs[0]
        // Sets the first entry's text without animation, because setCurrentText skips the in and
        // out animations that showCard uses through setText.
        ts_temperature.setFactory(TextViewFactory(R.style.TemperatureTextView, true))
        ts_temperature.setCurrentText((firstIpo.weatherInfo?.cond_txt ?: "更新中") + " " + (firstIpo.weatherInfo?.tmp ?: "") + " °C")
        fl_temperature.visibility = View.VISIBLE

        ts_place.setFactory(TextViewFactory(R.style.PlaceTextView, false))
        ts_place.setCurrentText(firstIpo.city)

        ts_clock.setFactory(TextViewFactory(R.style.ClockTextView, false))
        ts_clock.setCurrentText(firstIpo.address)
        iv_address_ic.visibility = View.VISIBLE

        // Only the description has fixed fade animations; the other switchers get slide animations
        // per change in showCard.
        ts_description.setInAnimation(this, android.R.anim.fade_in)
        ts_description.setOutAnimation(this, android.R.anim.fade_out)
        ts_description.setFactory(TextViewFactory(R.style.DescriptionTextView, false))
        ts_description.setCurrentText(firstIpo.desc)
    }

    // The position check skips the case where a click already showed this card, and also the case
    // where the scroll came back to the same card.
    private fun onCardSettled() {
        val position = cardLayoutManager!!.activeCardPosition
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            showCard(position)
        }
    }
    
    // Expects a valid index into both viewModel.orgs and addressPoints. By default content enters
    // from the right and from the top; when moving to a lower index, such as from 3 to 1, every
    // direction is mirrored.
    private fun showCard(position: Int) {
        val ipo = viewModel.orgs[position]
        val tempVisRes = intArrayOf(R.anim.slide_in_right, R.anim.slide_out_left)
        val placeClockRes = intArrayOf(R.anim.slide_in_top, R.anim.slide_out_bottom)

        val from = currentPosition
        val to = position
        val scrollToLeft = to < from

        if (scrollToLeft) {
            tempVisRes[0] = R.anim.slide_in_left
            tempVisRes[1] = R.anim.slide_out_right
            placeClockRes[0] = R.anim.slide_in_bottom
            placeClockRes[1] = R.anim.slide_out_top
        }

        animateCountryName(ipo.name, scrollToLeft)

        ts_temperature.setInAnimation(mContext, tempVisRes[0])
        ts_temperature.setOutAnimation(mContext, tempVisRes[1])
        // When weatherInfo is null a placeholder and an empty temperature are shown.
        ts_temperature.setText((ipo.weatherInfo?.cond_txt ?: "更新中") + " " + (ipo.weatherInfo?.tmp ?: "") + " °C")


        ts_place.setInAnimation(mContext, placeClockRes[0])
        ts_place.setOutAnimation(mContext, placeClockRes[1])
        ts_place.setText(ipo.city)

        ts_clock.setInAnimation(mContext, placeClockRes[0])
        ts_clock.setOutAnimation(mContext, placeClockRes[1])
        ts_clock.setText(ipo.address)

        ts_description.setText(ipo.desc)

        // The map only changes when the entry has a non-blank image URL; otherwise the previous
        // map stays visible.
        ipo.mapInfo?.let {
            if (!it.imageUrl.isNullOrBlank()) {
                loadMapImage(ipo.mapInfo!!.imageUrl)
            }
        }

        // Moves the dot with translation, which is added to the x and y set in positionGreenDot;
        // the two add up.
        ViewCompat.animate(green_dot)
            .translationX(addressPoints[position].getScaledX().toFloat())
            .translationY(addressPoints[position].getScaledY().toFloat())
            .start()

        currentPosition = position
    }

    // The two labels take turns: whichever is more opaque is treated as the current name and fades
    // out. For example, when scrolling left, the new name starts at x 0 and moves to leftOffset,
    // while the old name moves to cardWidth, both over labelsAnimationDuration.
    private fun animateCountryName(newName: String, scrollToLeft: Boolean) {
        val nameOutView: TextView
        val nameInView: TextView

        if (tv_country_1.alpha > tv_country_2.alpha) {
            nameInView = tv_country_2
            nameOutView = tv_country_1
        } else {
            nameInView = tv_country_1
            nameOutView = tv_country_2
        }

        val nameOutX: Int
        val nameInStartX: Int

        if (scrollToLeft) {
            nameInStartX = 0
            nameOutX = cardWidth
        } else {
            nameInStartX = cardWidth
            nameOutX = 0
        }

        nameInView.x = nameInStartX.toFloat()
        nameInView.text = newName

        val nameInAppearAnimator = ObjectAnimator.ofFloat(nameInView, "alpha", 1f)
        val nameOutDisappearAnimator = ObjectAnimator.ofFloat(nameOutView, "alpha", 0f)
        val nameInXAnimator =
            ObjectAnimator.ofFloat(nameInView, "x", leftOffset.toFloat())
        val nameOutXAnimator = ObjectAnimator.ofFloat(nameOutView, "x", nameOutX.toFloat())

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            nameInAppearAnimator,
            nameOutDisappearAnimator,
            nameInXAnimator,
            nameOutXAnimator
        )
        animatorSet.duration = labelsAnimationDuration
        animatorSet.start()
    }

    private fun loadMapImage(url: String) {
        // isDestroyed exists only from API 17. On those versions no image load starts once the
        // activity has been destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mContext.isDestroyed) {
            return
        }

        ts_map.loadImage(url)
    }

    fun getAddressPoints(): ArrayList<AddressPoints> {
        return addressPoints
    }

    fun getViewModel(): OrganizationListViewModel {
        return viewModel
    }

    fun setViewModel(viewModel: OrganizationListViewModel) {
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentNavigationbar()
        // Set color of the Status bar from the Current Context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.temperature_background)
        }

        setContentView(R.layout.activity_organization_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "精品剧院"

        // Makes the map area as tall as the screen is wide, so it is square; AddressPoints scales
        // both of its axes by this width.
        rl_map.layoutParams.height = ScreenUtils.getScreenWidth(mContext).toInt()

        viewModel = OrganizationListViewModel()

        viewModel.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // All the setup below runs each time loading turns false. The steps need the list to
            // be non-empty, and initTextViews must come after setupInfoViews only in the sense
            // that both read orgs[0].
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    showLoading()
                } else {
                    hideLoading()

                    if (viewModel.orgs.size > 0) {
                        positionGreenDot()
                        setupInfoViews()
                        initTextViews()
                        viewModel.orgs[0].mapInfo?.imageUrl?.let { loadMapImage(it) }
                        val scaleX = ScreenUtils.getScreenWidth(mContext).toInt()
                        val scaleY = ScreenUtils.getScreenHeight(mContext).toInt()
                        for (o in viewModel.orgs) {
                            // An entry without mapInfo still gets a point, at 0,0, so that indexes
                            // keep matching viewModel.orgs.
                            var ap: AddressPoints = AddressPoints()
                            o.mapInfo?.run {
                                ap = AddressPoints(
                                    o.mapInfo!!.x,
                                    o.mapInfo!!.y,
                                    scaleX,
                                    scaleY
                                )
                            }
                            addressPoints.add(ap)
                        }
                        // The slider is created only after addressPoints is full, so card events
                        // always find a point for each position.
                        setupCardSlider()
                    }
                    // Refresh the weather unless the cached data is still within the gap time
                    if (!(viewModel.orgs.size > 0 && viewModel.orgs[0].weatherInfo != null
                                && ((viewModel.orgs[0].weatherInfo?.refreshTime
                            ?: System.currentTimeMillis()) + Settings.HE_WEATHER_GAP_TIME > System.currentTimeMillis()))
                    ) {
                        WeatherService.start(mContext, viewModel.orgs)
                    }
                }
            }
        })
        viewModel.loadOrgs()

        checkPermission(
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    // Every menu item, the Up arrow included, closes the activity.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return false
    }

    fun searchIt(view: View) {
        // The bounds check covers the case where the data has not loaded yet and orgs is empty.
        if (viewModel.orgs.size > currentPosition) {
            SearchResActivity.start(mContext, viewModel.orgs[currentPosition].keyword)
        }
    }

    fun showTemperature(view: View) {
        if (currentPosition > viewModel.orgs.size - 1) {
            return
        }

        // Matches the cityCode prefix to a pair of display name and key, where the key equals the
        // matched prefix. Any other code falls back to the last pair.
        val city = viewModel.orgs[currentPosition].run {
            when {
                cityCode.startsWith("hefei") -> "合肥" to "hefei"
                cityCode.startsWith("wuhan") -> "武汉" to "wuhan"
                cityCode.startsWith("huanggang") -> "黄冈" to "huanggang"
                else -> "安庆" to "anqing"
            }
        }

        WeatherActivity.start(mContext, city.first, city.second)
    }

    companion object {

        fun start2(ctx: Context) {
            ctx.startActivity(Intent(ctx, OrganizationListActivity::class.java))
        }
    }

    // Map coordinates are percentages of the square map, whose side is scaleX; y counts from the bottom.
    class AddressPoints(x: Int = 0, y: Int = 0, scaleX: Int = 0, scaleY: Int = 0) {
        private val x: Int
        private val y: Int

        init {
            // The multiplication comes before the integer division, so little precision is lost.
            // For example, with x 50, y 25 and scaleX 1080, x becomes 540 and y becomes 1080 minus
            // 270, which is 810.
            this.x = x * scaleX / 100
            this.y = scaleX -  y * scaleX / 100
        }



        fun getScaledX(): Int {
            return x
        }

        fun getScaledY(): Int {
            return y
        }
    }
}
