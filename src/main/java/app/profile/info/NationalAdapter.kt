/*
 * Backs a country picker list. The list from World.getAllCountries gets a null placeholder at
 * index 0. getView draws that placeholder row as a small prompt with a divider and no flag, and
 * draws every other row as a country name with its flag. Rows reuse views through an ItemHolder
 * kept in the view tag.
 */
package app.profile.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.ui.util.ViewUtils
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.tortator.ourtalk.R

class NationalAdapter(private val context: Context) : BaseAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * After init, index 0 holds the null prompt, so every country sits one position later than in
     * the World list.
     */
    @JvmField val countries: MutableList<Country?> = World.getAllCountries()

    init {
        countries.add(0, null)
    }

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(position: Int): Country? {
        return countries[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val country = getItem(position)
        val holder: ItemHolder
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_national, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemHolder
        }
        // Both branches set text size and visibility because a recycled view keeps the settings of
        // the row it showed before.
        if (country == null) {
            holder.nameView.text = context.resources.getString(R.string.select_your_country)
            holder.nameView.textSize = 10.0f
            ViewUtils.setVisible(holder.divider, true)
            ViewUtils.setVisible(holder.flagView, false)
            return view
        }
        holder.nameView.textSize = 13.0f
        holder.nameView.text = country.name
        val flag = country.flagResource
        ViewUtils.setFlag(holder.flagView, flag)
        ViewUtils.setVisible(holder.flagView, true)
        ViewUtils.setVisible(holder.divider, false)
        return view
    }

    /**
     * Looks up the three child views once per inflated row; the non-null assertions throw if the
     * layout lacks one of these ids.
     */
    internal class ItemHolder(view: View) {
        val nameView: TextView = view.findViewById<TextView>(R.id.tvName)!!
        val flagView: ImageView = view.findViewById<ImageView>(R.id.img)!!
        val divider: View = view.findViewById<View>(R.id.view)!!
    }
}
