package com.evberex.firebase.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evberex.firebase.R;
import com.evberex.firebase.databinding.FragmentForgetPasswordBinding;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.viewModel.ViewModelForgetPassword;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Password-reset screen; both buttons hand straight off to ViewModelForgetPassword.
 */
public class FragmentForgetPassword extends Fragment {

    // Binding
    private FragmentForgetPasswordBinding binding;
    // ViewModels
    private ViewModelForgetPassword viewModelForgetPassword;
    // Views that FragmentForgetPassword_ViewBinding fills
    @BindView(R.id.progressBar_forget)
    ProgressBar progressBar;
    @BindView(R.id.txtInputEmail_forget)
    TextInputLayout txtInputEmail;
    @BindView(R.id.imgBtnForgetPassword_forget)
    ImageButton imgBtnForgetPassword;
    @BindView(R.id.imgBtnBack_forget)
    ImageButton imgBtnBack;

    public FragmentForgetPassword() {
        // Required empty public constructor
    }

    /**
     * The host must be AuthActivity: the cast throws ClassCastException otherwise, and
     * requireActivity throws if the fragment is detached. The ViewModelStore is cleared first, so
     * the factory builds a new ViewModelForgetPassword for each new root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentForgetPasswordBinding.inflate(inflater, container,
                false);

        // Lifecycle owner
        binding.setLifecycleOwner(this);

        // Fragment
        binding.setFragment(this);

        // ViewModel
        getViewModelStore().clear();
        viewModelForgetPassword = new ViewModelProvider(this,
                new FactoryForgetPassword((AuthActivity) requireActivity(),
                        binding.getRoot())).get(ViewModelForgetPassword.class);

        // Forget Password
        binding.imgBtnForgetPasswordForget.setOnClickListener(view -> viewModelForgetPassword.resetPassword(binding.txtInputEmailForget));

        // Back
        binding.imgBtnBackForget.setOnClickListener(view -> viewModelForgetPassword.loginFragment());

        return binding.getRoot();
    }

    static class FactoryForgetPassword implements ViewModelProvider.Factory {
        private final AuthActivity authActivity;
        private final View view;

        public FactoryForgetPassword(AuthActivity authActivity, View view) {
            this.authActivity = authActivity;
            this.view = view;
        }

        /**
         * Ignores modelClass and always builds ViewModelForgetPassword, so this factory only
         * serves that class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new ViewModelForgetPassword(authActivity, view);
        }

    }

}
