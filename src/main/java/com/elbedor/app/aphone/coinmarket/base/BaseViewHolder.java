/*
 * Base row holder whose constructor binds the subclass's annotated views with ButterKnife, scales
 * the row with AutoUtils, and leaves initView empty.
 */
package com.elbedor.app.aphone.coinmarket.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.elbedor.ui.adapter.ZZViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public abstract class BaseViewHolder<T> extends ZZViewHolder<T> {
	public BaseViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
        AutoUtils.auto(itemView);
	}

	@Override
	public void initView(View itemView) {

	}

}
