/*
 * Lets the user save the current state as a named template, overwrite a chosen template, and
 * rename or delete templates from a list. The fragment uses the activity-scoped
 * MainActivityViewModel, feeds its observed template list into a TemplateNameAdapter, and acts as
 * that adapter's Callback, so row presses come back here as select, delete or modify calls.
 * Selecting a row stores the entity in the overwrite button's tag, and the overwrite click reads
 * it back from there. The binding exists only between onCreateView and onDestroyView.
 */
package cz.melterel.epp2.main.fragments.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.epp2.R
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.databinding.FragmentTemplateBinding
import cz.melterel.epp2.main.MainActivityViewModel

class TemplateFragment : Fragment(), TemplateNameAdapter.Callback {

    private var _binding: FragmentTemplateBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is set in onCreateView and
     * cleared in onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var sharedViewModel: MainActivityViewModel

    private lateinit var adapter: TemplateNameAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTemplateBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this fragment gets the same view model instance, and the same
        // template controller, as the activity's other screens.
        sharedViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Observing before the adapter exists works because LiveData delivers only once
        // viewLifecycleOwner is started, which is after initRecyclerView below has run.
        initObservers()
        initButtons()
        initRecyclerView()
        return binding.root
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = TemplateNameAdapter(this)
        binding.rvTemplate.layoutManager = layoutManager
        binding.rvTemplate.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
        binding.rvTemplate.addItemDecoration(dividerItemDecoration)
    }


    private fun initButtons() {
        binding.btnConfirmNewTemplate.setOnClickListener {
            val templateName = binding.etNewTemplateName.text.toString()
            // Only the empty string is refused; a name made of spaces passes.
            if (templateName.isEmpty()) {
                displayDialog("Jméno nevyplněno")
                return@setOnClickListener
            }

            sharedViewModel.saveTemplateWithName(templateName)
            findNavController().popBackStack()
        }

        binding.btnOverwrite.setOnClickListener {
            // The tag holds whatever selectTemplate last stored; before any selection it is not a
            // TemplateEntity, so the click does nothing.
            val tag = it.tag
            if (tag is TemplateEntity) {
                sharedViewModel.updateTemplate(tag)
            }
        }
    }

    private fun displayDialog(msg: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton("Ok"){
                    dialog, _ -> dialog.dismiss()
            }
            .create().show()
    }

    private fun initObservers() {
        // For three templates, slice(1..2) lists two; for an empty list, lastIndex is -1, 1..-1 is
        // an empty range and the adapter gets an empty list.
        sharedViewModel.templateController.templates.observe(viewLifecycleOwner) { templates ->
            // The first template is not listed
            adapter.dataset = ArrayList(templates.slice(1..templates.lastIndex))
        }
    }

    override fun selectTemplate(template: TemplateEntity) {
        binding.btnOverwrite.tag = template
        binding.btnOverwrite.isEnabled = true
        binding.btnOverwrite.text = getString(R.string.rename_template, template.templateName)
    }

    override fun deleteTemplate(template: TemplateEntity) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Odstranění šablony")
        builder.setMessage("Přejete si odstranit šablonu: ${template.templateName}")
        builder
            .setPositiveButton("Ano"){
                // The position is read before the removal, since indexOf returns -1 once the
                // entity is gone.
                dialog,_ ->
                val index = adapter.getPositionOf(template)
                sharedViewModel.templateController.deleteTemplate(template)
                // The row goes from the shown list too, before the adapter is told of it.
                adapter.dataset.remove(template)
                // The dataset is changed in place, which bypasses its setter, so the adapter is
                // told of the removal by hand.
                adapter.notifyItemRemoved(index)
                // Reloads the list from the controller; the observer then replaces the whole
                // dataset.
                sharedViewModel.templateController.refreshTemplates()
                dialog.dismiss()

            }
            .setNegativeButton("Zpět"){
                    dialog,_ ->
                dialog.cancel()
            }
        builder.create().show()
    }

    override fun modifyTemplate(template: TemplateEntity) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        // Null root, because AlertDialog supplies the parent.
        val dialogView = inflater.inflate(R.layout.dialog_rename_template, null)
        val templateName = dialogView.findViewById<EditText>(R.id.etUpdateTeplateName)
        templateName.setText(template.templateName)
        builder.setTitle("Změna názvu šablony")
        builder.setView(dialogView).setPositiveButton("Uložit") {
                dialog, _ ->
            val newTemplateName = templateName.text.toString()
            if (newTemplateName.isEmpty()) {
                Toast.makeText(requireContext(), "Název nezadán", Toast.LENGTH_SHORT).show()
                return@setPositiveButton
            }
            // The entity is changed in place, and it is the same object held in the adapter's
            // dataset, so getPositionOf finds it and that row redraws with the new name.
            template.templateName = newTemplateName

            sharedViewModel.templateController.update(template)
            adapter.notifyItemChanged(adapter.getPositionOf(template))
            dialog.cancel()
        }.setNegativeButton("Zpět"){
                dialog, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment keeps no reference to them after its view is gone.
        _binding = null
    }
}
