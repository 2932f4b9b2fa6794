/*
 * Shows template names in a RecyclerView and passes each row's click, delete and rename presses to
 * a Callback, together with that row's TemplateEntity. Assigning dataset swaps the list and
 * redraws all rows, while a caller that changes the list in place must report the change itself.
 * getPositionOf maps an entity back to its row so callers can report such changes.
 */
package cz.melterel.epp2.main.fragments.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.R
import cz.melterel.epp2.database.TemplateEntity

class TemplateNameAdapter(val callback: Callback) : RecyclerView.Adapter<TemplateNameAdapter.ViewHolder>() {

    var dataset = ArrayList<TemplateEntity>()
        set(value) {
            field = value
            // Redraws every row because the setter cannot tell which rows differ.
            notifyDataSetChanged()
        }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvTemplateName: TextView = view.findViewById(R.id.tv_template_name)
        val btnRenameTemplate: ImageButton = view.findViewById(R.id.btnRenameTemplate)
        val btnDeleteTemplate: ImageButton = view.findViewById(R.id.btnDeleteTemplate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_template_name, parent, false)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.tvTemplateName.text = item.templateName

        // Listeners are set again on each bind so a recycled row reports the entity it now shows.
        holder.itemView.setOnClickListener {
            callback.selectTemplate(item)
        }

        holder.btnDeleteTemplate.setOnClickListener {
            callback.deleteTemplate(item)
        }

        holder.btnRenameTemplate.setOnClickListener {
            callback.modifyTemplate(item)
        }
    }

    override fun getItemCount() = dataset.size

    fun getPositionOf(template: TemplateEntity): Int {
        // Matches with equals and returns -1 when the entity is not in the list.
        return dataset.indexOf(template)
    }

    interface Callback {
        fun selectTemplate(template: TemplateEntity)
        fun deleteTemplate(template: TemplateEntity)
        fun modifyTemplate(template: TemplateEntity)
    }
}
