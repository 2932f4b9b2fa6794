package cz.melterel.epp2.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cz.melterel.epp2.R
import cz.melterel.epp2.databinding.ActivityLoginBinding
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.utils.extensions.isInternetConnection

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Nazev: onCreate
     * Popis: Inicializace prihlasovaci obrazovky
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        initObservers()
        initUiComponents()

        title = "Přihlášení"

        // Runs only after the observers are attached; its outcome reaches the screen through them.
        loginViewModel.checkToken()
    }

    /**
     * Nazev: initUiComponents
     * Popis: Inicializuje pozadi a vnitrni prvky
     **/
    private fun initUiComponents() {

        binding.btnLogin.setOnClickListener {

            // Zkontroluje pripojeni k internetu
            if (!isInternetConnection()) {
                binding.tvError.text = getString(R.string.no_internet)
                binding.tvError.visibility = View.VISIBLE
                // Returning here leaves the button enabled, so the user can retry once connected.
                return@setOnClickListener
            }

            // Clears an earlier error message; the view's visibility is left as it was.
            binding.tvError.text = ""

            // The progress bar and disabled button stay until errorMsg or loginOk fires, which
            // blocks duplicate login requests.
            binding.progressBar.visibility = View.VISIBLE // Zobrazi progress bar

            // Tlacitko prihlaseni neni aktivni
            binding.btnLogin.isEnabled = false

            login()
        }

        // Na cekboxu 'Ulozit prihlaseni' se hodnota prepise
        binding.checkBoxSavedLogin.setOnCheckedChangeListener { _, isChecked ->
            loginViewModel.setSaveLogin(isChecked)
        }
    }

    /**
     * Nazev: initObservers
     * Popis: Inicilizuje observery, ktere pro svoje udalosti spusti dany kod
     **/
    private fun initObservers() {
        loginViewModel.errorMsg.observe(this, Observer { type ->
            showError(type) // Zobrazeni chybove hlasky
            binding.progressBar.visibility = View.INVISIBLE // Skryti progress baru
            binding.btnLogin.isEnabled = true
        })

        loginViewModel.loginOk.observe(this, Observer { result ->
            binding.progressBar.visibility = View.INVISIBLE // Skryti progress baru
            binding.btnLogin.isEnabled = result // Zda je tlacitko login aktivni
            goToMainPanel()
        })

        loginViewModel.saveLogin.observe(this, Observer { isSaved ->
            if (isSaved == null) return@Observer
            binding.checkBoxSavedLogin.isChecked = isSaved
        })
    }

    /**
     * Nazev: goToMainPanel
     * Popis: Prejde na hlavni obrazavku
     **/
    private fun goToMainPanel() {
        val intent = Intent(this, MainPanelActivity::class.java)

        // If MainPanelActivity is already in the task, every activity above it is cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)

        // Finishing removes the login screen from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * Nazev: login
     * Popis: Ziska vstup z editTextu a ten potovrdi
     **/
    private fun login() {
        // Trailing whitespace is dropped from the username only; the password is sent exactly as
        // typed.
        val name = binding.usernameEditText.text.toString().trimEnd()
        val password = binding.passwordEditText.text.toString()

        loginViewModel.login(name, password)
    }

    /**
     * Nazev: showError
     * Popis: Zobrazi danou chybovou hlasku
     **/
    private fun showError(type: LoginErrorType?) {
        // Null values held by errorMsg are ignored.
        if (type == null) return

        binding.progressBar.visibility = View.GONE

        when (type) {
            // Missing-field errors are shown on the input itself rather than in tvError.
            LoginErrorType.USERNAME_NOT_FILLED -> binding.usernameEditText.error = getString(R.string.name_not_filled_registration)
            LoginErrorType.PASSWORD_NOT_FILLED -> binding.passwordEditText.error = getString(R.string.password_not_filled_registration)
            LoginErrorType.REPEAT_REGISTRATION -> binding.tvError.text = getString(R.string.repeat_registration)
            LoginErrorType.WRONG_PASSWORD -> {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.wrong_cred)
            }
            else -> {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.error_try_later)
            }
        }
    }
}
