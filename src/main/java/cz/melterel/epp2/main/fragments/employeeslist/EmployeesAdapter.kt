/*
 * Renders each employee as one row showing the part of its text before the first parenthesis. A
 * tap on a row is passed to the Callback given at construction. The owner replaces the whole list
 * through dataSet.
 */
package cz.melterel.epp2.main.fragments.employeeslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.R
import cz.melterel.epp2.network.response.Employee

class EmployeesAdapter(
    val callback: Callback
) : RecyclerView.Adapter<EmployeesAdapter.ViewHolder>(){

    interface Callback{
        fun employeeSelect(employee: Employee)
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val tvEmployeeName: TextView = view.findViewById(R.id.tv_employee_name)
    }

    var dataSet: ArrayList<Employee> = arrayListOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no per-item diff.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val employeeListItem = inflater.inflate(R.layout.item_employee, parent, false)
        return ViewHolder(employeeListItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val employee = dataSet[position]

        holder.tvEmployeeName.text =
            employee.text.toString().substringBefore("(")

        holder.itemView.setOnClickListener { callback.employeeSelect(employee) }
    }

    override fun getItemCount(): Int = dataSet.size


}
