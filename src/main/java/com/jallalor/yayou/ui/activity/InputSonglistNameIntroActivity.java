/*
 * Lets the user edit either a song list's name or its introduction in one text field, chosen by
 * the title string resource passed in the launching intent. go() records the calling edit screen
 * in a static field and starts this screen; setData() then reads the intent extras and sets up the
 * toolbar, the length limit and the word counter. When the user taps the toolbar's complete item,
 * the trimmed text is written back into the edit screen's mParams and the screen closes.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.Locale;

public class InputSonglistNameIntroActivity extends BaseActivity {

    public static final String TITLE_RES = "title_res";
    public static final String HINT_RES = "hint_res";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_song_list_name_intro)
    EditText etSongListNameIntro;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    /**
     * Shared between go() and the completion handler: it must be set by go() before this screen
     * opens, or the write-back in setData() has no target.
     */
    public static EditSongListInfoActivity mEditActivity;
    private int mTitleRes;

    /**
     * The context is cast to EditSongListInfoActivity, so any other caller throws
     * ClassCastException before the activity starts.
     */
    public static void go(Context context, int title, int hint) {
        Intent intent = new Intent(context, InputSonglistNameIntroActivity.class);
        mEditActivity = (EditSongListInfoActivity) context;
        intent.putExtra(TITLE_RES, title);
        intent.putExtra(HINT_RES, hint);
        context.startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_input_songlist_name_intro;
    }


    @Override
    protected void initView() {
        super.initView();
        setData();
    }

    private void setData() {
        // Falls back to the song list name title when no title extra is present, so a bare intent
        // opens in name mode.
        mTitleRes = getIntent().getIntExtra(TITLE_RES, R.string.songlist_name);
        ToolbarUtil.setTitleAndNavClick(toolbar, getIntent().getIntExtra(TITLE_RES, R.string.songlist_name), v -> onBackPressed());
        ToolbarUtil.setRight(toolbar, menuItem -> {
            // Blank or whitespace-only input leaves mParams untouched, but the screen still
            // finishes.
            if (!TextUtils.isEmpty(etSongListNameIntro.getText().toString().trim())) {
                // Any title other than songlist_name is treated as introduction mode.
                if (mTitleRes == R.string.songlist_name) {
                    mEditActivity.mParams.setName(etSongListNameIntro.getText().toString().trim());
                } else {
                    mEditActivity.mParams.setIntroduce(etSongListNameIntro.getText().toString().trim());
                }
            }
            finish();
        }, R.menu.menu_complete);
        etSongListNameIntro.setHint(getIntent().getIntExtra(HINT_RES, R.string.input_songlist_name));
        // Names are capped at 20 characters; introductions get 200 characters plus the live
        // counter.
        if (mTitleRes == R.string.songlist_name)
            etSongListNameIntro.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        else {
            tvWordCount.setVisibility(View.VISIBLE);
            etSongListNameIntro.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            etSongListNameIntro.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The length is right-aligned in three places, so 7 typed characters show as "
                    // 7/200". The counter only changes after the first edit.
                    tvWordCount.setText(String.format(Locale.CHINA, "%3s/200", editable.length()));
                }
            });
        }
    }
}
