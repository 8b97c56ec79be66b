/*
 * Shows the login screen and connects its actions to a LoginViewModel or to navigation.
 * onCreateView inflates the data-binding layout, sets this fragment on the binding, clears the
 * ViewModelStore and builds a LoginViewModel over the new root view through FactoryLogin. It then
 * restores the remembered email through checkBox. The public methods either pass work to that
 * ViewModel (signIn) or switch screens: two load new auth fragments into the AuthActivity host and
 * one starts SocialActivity. All of them rely on onCreateView having run while the fragment is
 * attached.
 */
package com.evberex.firebase.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evberex.firebase.R;
import com.evberex.firebase.databinding.FragmentLoginBinding;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.SocialActivity;
import com.evberex.firebase.viewModel.LoginViewModel;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLogin extends Fragment {

    // Binding
    private FragmentLoginBinding binding;
    // ViewModels
    private LoginViewModel mViewModel;
    // Views that FragmentLogin_ViewBinding fills
    @BindView(R.id.progressBar_login)
    ProgressBar progressBar;
    @BindView(R.id.txtInputEmail_login)
    TextInputLayout txtInputEmail;
    @BindView(R.id.txtInputPassword_login)
    TextInputLayout txtInputPassword;
    @BindView(R.id.imgBtnSignIn_login)
    ImageButton imgBtnSignIn;
    @BindView(R.id.txtForgetPassword_login)
    TextView txtForgetPassword;
    @BindView(R.id.txtSignUp_login)
    TextView txtSignUp;
    @BindView(R.id.lyFirst_login)
    LinearLayout lyFirst;
    @BindView(R.id.txtSocialLogin)
    TextView txtSocialLogin;

    public FragmentLogin() {
        // Required empty public constructor
    }

    /**
     * Same contract as the other auth screens: the host must be AuthActivity, and each new view
     * gets a new LoginViewModel bound to it.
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
        getViewModelStore().clear();
        // The root passed here must be the same view this method returns, because the ViewModel
        // looks up its widgets in it; any other view would leave it driving widgets that are not
        // on screen.
        mViewModel = new ViewModelProvider(this,
                new FactoryLogin((AuthActivity) requireActivity(),
                        binding.getRoot())).get(LoginViewModel.class);
        // Runs only after the ViewModel exists, so the saved email and checkbox state land on the
        // views it has just bound.
        mViewModel.checkBox();

        return binding.getRoot();
    }

    public void signIn() {
        mViewModel.signInMethod();
    }

    public void forgetPassword() {
        MoveActivityORFragment.loadAuthFragments((AuthActivity) requireActivity(),
                new FragmentForgetPassword());
    }

    public void signUp() {
        MoveActivityORFragment.loadAuthFragments((AuthActivity) requireActivity(),
                new FragmentRegister());
    }

    /**
     * The card animation is applied right after the start call, and nothing finishes this
     * activity, so it stays behind SocialActivity.
     */
    public void socialLogin() {
        startActivity(MoveActivityORFragment.moveFromActivityToAnother(requireActivity()
                , SocialActivity.class));
        Animatoo.animateCard(requireActivity());
    }

    /**
     * Ignores modelClass and always builds a LoginViewModel, so the unchecked cast holds only when
     * LoginViewModel.class is requested, as in onCreateView.
     */
    static class FactoryLogin implements ViewModelProvider.Factory {
        private final AuthActivity authActivity;
        private final View view;

        public FactoryLogin(AuthActivity authActivity, View view) {
            this.authActivity = authActivity;
            this.view = view;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LoginViewModel(authActivity, view);
        }

    }

}
