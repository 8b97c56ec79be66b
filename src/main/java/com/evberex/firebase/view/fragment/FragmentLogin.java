package com.evberex.firebase.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evberex.firebase.databinding.FragmentLoginBinding;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.SocialActivity;
import com.evberex.firebase.viewModel.LoginViewModel;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class FragmentLogin extends Fragment {

    // Binding
    private FragmentLoginBinding binding;
    // ViewModels
    private LoginViewModel mViewModel;

    public FragmentLogin() {
        // Required empty public constructor
    }

    /**
     * Same contract as the other auth screens: the host must be AuthActivity, and the factory runs
     * only when no LoginViewModel is stored for this fragment yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false);

        // Lifecycle owner
        binding.setLifecycleOwner(this);

        // Fragment
        binding.setFragment(this);

        // ViewModels
        mViewModel = new ViewModelProvider(FragmentLogin.this,
                new FactoryLogin((AuthActivity) requireActivity(),
                        binding.getRoot())).get(LoginViewModel.class);
        // Must come after the ViewModel is obtained: checkBox reads views that the LoginViewModel
        // constructor binds, and restores any remembered email into them.
        mViewModel.checkBox();

        return binding.getRoot();
    }

    public void signIn() {
        mViewModel.signInMethod();
    }

    /**
     * Each call creates a fresh FragmentForgetPassword and swaps it in through the AuthActivity
     * helper.
     */
    public void forgetPassword() {
        MoveActivityORFragment.loadAuthFragments((AuthActivity) requireActivity(),
                new FragmentForgetPassword());
    }

    public void signUp() {
        MoveActivityORFragment.loadAuthFragments((AuthActivity) requireActivity(),
                new FragmentRegister());
    }

    public void socialLogin() {
        Intent intent = MoveActivityORFragment.moveFromActivityToAnother(requireActivity()
                , SocialActivity.class);
        startActivity(intent);
        // Applies the card transition to the activity just launched, so it has to follow
        // startActivity.
        Animatoo.animateCard(requireActivity());
    }

    static class FactoryLogin implements ViewModelProvider.Factory {
        private final AuthActivity authActivity;
        private final View view;

        public FactoryLogin(AuthActivity authActivity, View view) {
            this.authActivity = authActivity;
            this.view = view;
        }

        /**
         * Always returns LoginViewModel, whatever modelClass asks for.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LoginViewModel(authActivity, view);
        }

    }

}
