/*
 * Shows the registration screen, lets the user pick a profile image and passes sign-up and upload
 * requests to a RegisterViewModel. onCreateView inflates the binding, sets this fragment on it and
 * builds a fresh RegisterViewModel over the root view through FactoryRegister. handleImageClick
 * opens a chooser for an image. The result returns to onActivityResult, which decodes it, shows it
 * in the photo view and keeps it in the bitmap field. uploadPhoto later hands that bitmap to the
 * ViewModel, so a pick must succeed before an upload has an image to send.
 */
package com.evberex.firebase.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evberex.firebase.R;
import com.evberex.firebase.databinding.FragmentRegisterBinding;
import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.viewModel.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentRegister extends Fragment {

    // Binding
    private FragmentRegisterBinding binding;
    // ViewModels
    private RegisterViewModel mViewModelRegister;
    // Views that FragmentRegister_ViewBinding fills
    @BindView(R.id.imgBtnSignUp_Register)
    ImageButton imgBtnSignUpRegister;
    @BindView(R.id.txtSignIn_Register)
    TextView txtSignInRegister;
    @BindView(R.id.imgBtnNext_Register)
    ImageButton imgBtnNextRegister;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgBtnPickPhoto_Register)
    CircleImageView imgBtnPickPhoto;
    @BindView(R.id.txtInputName_Register)
    TextInputLayout txtInputName;
    // Upload image
    Uri filePath;
    /**
     * Null until onActivityResult decodes a picked image. A later pick replaces it, and a failed
     * decode leaves the previous value in place.
     */
    private Bitmap bitmap;

    public FragmentRegister() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentRegisterBinding.inflate(inflater, container,
                false);

        // Lifecycle owner
        binding.setLifecycleOwner(this);

        // Fragment
        binding.setFragment(this);

        // ViewModels: each new view gets a new one bound to it
        getViewModelStore().clear();
        // As on the login screen, the ViewModel is tied to this particular root view, which is why
        // the store is cleared and a new one is made for each view.
        mViewModelRegister = new ViewModelProvider(this,
                new FactoryRegister((AuthActivity) requireActivity(),
                        binding.getRoot())).get(RegisterViewModel.class);

        return binding.getRoot();

    }

    /**
     * Returns to login by handing a new FragmentLogin to the AuthActivity host through
     * MoveActivityORFragment.
     */
    public void signIn() {
        MoveActivityORFragment.loadAuthFragments((AuthActivity) requireActivity(),
                new FragmentLogin());

    }

    public void signUp() {
        mViewModelRegister.signUpMethod();
    }

    /**
     * Passes whatever bitmap is held at this moment, which is still null if no pick has succeeded
     * yet.
     */
    public void uploadPhoto() {
        mViewModelRegister.handleUpload(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The condition below needs the matching request code, RESULT_OK and an intent that
        // carries a data Uri. Any miss, including a cancelled pick, falls to the else branch and
        // pushes a short message instead.
        super.onActivityResult(requestCode, resultCode, data);

        //check if any image has been selected
        if (requestCode == Constants.TAKE_IMAGE_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData(); // uri object for selected image.

            try {
                // Decodes the full image through the content resolver. Any failure is caught and
                // only printed, so the photo view and the bitmap field keep their previous state.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), filePath);
                binding.imgBtnPickPhotoRegister.setImageBitmap(bitmap);
                // The local variable shadows the field, so this assignment is what makes the image
                // available to uploadPhoto.
                this.bitmap = bitmap;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }else
            MessageLog.pushMessageLengthShort(requireActivity(),"false requestCode");
    }

    /**
     * Offers ACTION_GET_CONTENT as the main target and the gallery ACTION_PICK as an extra initial
     * choice, both filtered by Constants.IMAGE_TYPE. The pick comes back to
     * onActivityResult under TAKE_IMAGE_CODE.
     */
    public void handleImageClick() {
        // Clears any error shown on the name input before leaving for the picker.
        binding.txtInputNameRegister.setErrorEnabled(false);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(Constants.IMAGE_TYPE);

        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType(Constants.IMAGE_TYPE);

        Intent chooser = Intent.createChooser(intent, Constants.SELECT_IMAGE);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
        startActivityForResult(chooser, Constants.TAKE_IMAGE_CODE);
    }

    /**
     * Like FactoryLogin, always builds a RegisterViewModel whatever modelClass is asked for,
     * giving it the host activity and the root view it binds to.
     */
    static class FactoryRegister implements ViewModelProvider.Factory {
        private final AuthActivity authActivity;
        private final View view;

        public FactoryRegister(AuthActivity authActivity, View view) {
            this.authActivity = authActivity;
            this.view = view;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new RegisterViewModel(authActivity, view);
        }

    }

}
