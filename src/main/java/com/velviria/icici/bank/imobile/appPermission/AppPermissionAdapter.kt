/*
 * Renders a list of permission rows in a RecyclerView, each showing a name, description, icon and
 * an on/off toggle image. Rows come from the AppPermissionModel list passed in. A tap on an
 * optional row's toggle goes to OnPermissionToggleListener with the opposite of that row's current
 * state. The adapter does not change the model itself, so the caller must update isEnabled and
 * rebind the row before the icon changes.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviria.icici.bank.imobile.R

internal class AppPermissionAdapter(
    private val permissions: ArrayList<AppPermissionModel>,
    private val toggleOnIcon: Int,
    private val listener: OnPermissionToggleListener
) : RecyclerView.Adapter<AppPermissionAdapter.AppPermissionViewHolder>() {

    /**
     * Each lookup uses !!, so the inflated layout must contain all five ids or construction
     * throws.
     */
    internal class AppPermissionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_permission_name)!!
        val descriptionView: TextView =
            itemView.findViewById<TextView>(R.id.tv_permission_description)!!
        val toggleView: ImageView = itemView.findViewById<ImageView>(R.id.iv_toggle)!!
        val toggleContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_toggle)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_permission_icon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppPermissionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_app_permissions_item, parent, false
        )
        return AppPermissionViewHolder(itemView)
    }

    override fun getItemCount(): Int = permissions.size

    override fun onBindViewHolder(holder: AppPermissionViewHolder, position: Int) {
        val permission = permissions[position]
        holder.nameView.text = permission.name
        holder.descriptionView.text = permission.descSpannable
        holder.iconView.setImageResource(permission.icon)
        // Mandatory rows hide the toggle container entirely, so only optional rows can be tapped.
        holder.toggleContainer.visibility = if (permission.isMandatory) View.GONE else View.VISIBLE
        if (permission.isEnabled) {
            // toggleOnIcon comes from the constructor, so the caller picks the "on" image, while
            // the "off" image is fixed.
            holder.toggleView.setImageResource(toggleOnIcon)
        } else {
            holder.toggleView.setImageResource(R.drawable.ic_toggle_off)
        }
        holder.toggleContainer.setOnClickListener {
            listener.onPermissionToggled(position, permission, !permission.isEnabled)
        }
    }
}
