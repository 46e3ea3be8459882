/*
 * Shows promoted apps in a two-column grid, each with an image and a title, and opens an app's
 * link when its cell is tapped. initViews hands the activity's items list to an AppsAdapter, then
 * subscribes to a Flowable built from PromotedAppsSource on the IO scheduler. ItemsConsumer
 * receives the results on the main thread, refills that same list and refreshes the adapter.
 * Because the activity and the adapter share one list object, the list has to be changed in place,
 * never reassigned. A sound plays when the screen is created and on each click.
 */
package com.elrerex.cgjnz.app.ui.activity.flzx;

import app.report.StringKeys;

import app.image.ImageLoader;
import app.sound.SoundPlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.transfer.DebouncedClickListener;

import data.PromotedAppsSource;

import com.bumptech.glide.Glide;
import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WAppCps;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FLZXActivity
	extends AppBaseActivity
	implements View.OnClickListener
{

	public RecyclerView recyclerView;
	public AppsAdapter adapter;
	/**
	 * Shared by reference with the adapter and refilled by ItemsConsumer, so replacing it with a
	 * new list would leave the adapter showing the old contents.
	 */
	public final ArrayList<WAppCps> items = new ArrayList<>();

	@Override
	public final int getLayoutId() {
		return R.layout.activity_flzx;
	}

	@Override
	public final void initViews() {
		((TextView)findViewById(R.id._TextViewTitle)).setText(StringKeys.lookup(
			"", ""
		));
		ImageView imageView = findViewById(R.id._ImageViewBack);
		imageView.setOnClickListener(this);

		// Find RecyclerView
		recyclerView = findViewById(R.id._RecyclerView);

		// Initialize adapter with items
		adapter = new AppsAdapter();
		adapter.context = this;
		// The context and items must be set before setAdapter, since getItemCount reads items and
		// onCreateViewHolder inflates with the context.
		adapter.items = items;
		recyclerView.setAdapter(adapter);

		// Set layout manager to GridLayoutManager with 2 columns
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(gridLayoutManager);

		// Create Flowable and subscribe to get items
		Flowable<?> flowable = Flowable.create(
			new PromotedAppsSource(),
			BackpressureStrategy.DROP
		);

		// The source works on the IO scheduler and results arrive on the main thread, where the
		// list and the adapter may be touched.
		flowable.subscribeOn(
			Schedulers.io()
		).observeOn(
			AndroidSchedulers.mainThread()
		).subscribe(
			new ItemsConsumer(this)
		);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the screen's own sound, separate from the default sound that onClick plays.
		SoundPlayer.playSound(R.raw.qssq);
	}

	@Override
	public void onClick(View view)
	{

		int id = view.getId();

		// The default sound plays for every click this listener receives, before the id is
		// checked.
		SoundPlayer.playDefaultSound();

		if (id == R.id._ImageViewBack) {
			finish();
		}
	}

	public static final class ItemViewHolder
		extends RecyclerView.ViewHolder
	{

		public final ImageView imageView;
		public final TextView titleView;

		public ItemViewHolder(@NonNull View itemView) {
			super(itemView);
			// Find views
			imageView = itemView.findViewById(R.id._ImageView);
			titleView = itemView.findViewById(R.id._TextViewDesc);
		}
	}

	public static final class AppsAdapter
		extends RecyclerView.Adapter
	{

		public Context context;
		public List<WAppCps> items;

		@Override
		public final int getItemCount() {
			return items.size();
		}

		@NonNull
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView attaches item views itself, while passing
			// the parent still lets the root's layout params resolve.
			return new ItemViewHolder(
				LayoutInflater.from(
					context
				).inflate(
					R.layout.adapter_flzx_item,
					parent,
					false
				)
			);
		}

		@Override
		public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			final WAppCps item = this.items.get(position);

			ImageView imageView = itemHolder.imageView;
			// 获取图片
			String url = item.getImageUrl();
			// A missing image view, or a null or empty URL, skips loading and only logs both
			// values.
			if (imageView == null || url == null || "".equals(url)) {
				Log.e(ImageLoader.DEFAULT_TAG, StringKeys.lookup("", "") + imageView + StringKeys.lookup("", "") + url);
			} else {
				try {
					// Glide is given the context from WCoreData instead of the adapter's context,
					// and any exception thrown while starting the load is only printed.
					Glide.with(
						WCoreData.get().getContext()
					).load(
						url
					).fitCenter().into(
						imageView
					);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Set click listener
			DebouncedClickListener listener = new DebouncedClickListener() {
				@Override
				public final void onSingleClick() {
					try {
						final String url = item.getLinkUrl();

						// Uri.parse throws on a null link, and startActivity throws when no
						// activity matches. Both exceptions are swallowed, so the tap does
						// nothing.
						Intent intent = new Intent(
							StringKeys.lookup("", ""),
							Uri.parse(url)
						);
						AppsAdapter.this.context.startActivity(intent);
					} catch (Exception e){
						// ignored
					}
				}
			};
			itemHolder.imageView.setOnClickListener(listener);
			itemHolder.itemView.setOnClickListener(listener);

			String title = item.getTitle();
			// TextView displays a null title as empty text.
			itemHolder.titleView.setText(title);
		}
	}

}
