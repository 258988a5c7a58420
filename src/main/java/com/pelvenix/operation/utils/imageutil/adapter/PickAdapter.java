/*
 * Keeps the list of image paths shown in a photo grid and binds each entry to a thumbnail with a
 * delete button. In edit mode an empty string at the end of the list acts as the camera tile.
 * setNewData appends that tile after new picks and drops it once picMaxNum photos are held.
 * getView draws the tile as the camera icon without a delete button, and tapping it opens the
 * image picker. Tapping any other tile, or any tile when editing is off, opens ClipImageActivity
 * with the path, and the delete button removes an entry and puts a camera tile back when none is
 * left.
 */
package com.pelvenix.operation.utils.imageutil.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.activity.ClipImageActivity;
import com.pelvenix.operation.utils.Utils;
import com.imnjh.imagepicker.SImagePicker;

import java.util.ArrayList;
import java.util.List;

public class PickAdapter extends BaseAdapter {

	/**
	 * Live backing list whose entries are file paths or URLs, with an empty string marking the
	 * camera tile; getStringData hands out this same list, so changes made outside show up here.
	 */
	private List<String> data = new ArrayList<>();
	Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Intent extra key under which the tapped path is passed to ClipImageActivity.
	 */
	private String imgUrl = "ImgUrl";

	public static final int REQUEST_CODE_IMAGE = 101;
	private String Position = "Position";
	private String Total = "Total";
	/**
	 * Number of photos already picked, not counting the camera tile; it is set just before the
	 * picker opens and passed to it.
	 */
	private int currCount = 0;

	/**
	 * Cap on photos, used both by setNewData and as the picker's maxCount.
	 */
	private int picMaxNum = 10;


	private boolean canEdit=true;
	/**
	 * When true, setNewData re-adds the camera tile only while the list holds fewer than 4
	 * entries; the value is also passed to the picker.
	 */
	private boolean repairState = false;

	boolean uptoMax;

	public PickAdapter(Context context, boolean canEdit, int uploadNum, boolean isFailedSuborder) {
		this.context = context;
		this.canEdit=canEdit;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void setNewData(List<String> datas) {

		// Read-only mode: empty entries are stripped from the incoming list itself, which is
		// modified in place, and the result replaces the current data, so no camera tile appears.
		if(!canEdit)
		{
			if(datas!=null)
			{
				if(datas.size()>0)
				{
					for(int i = 0;i<datas.size();i++)
					{
						if(TextUtils.isEmpty(datas.get(i)))
						{
							datas.remove(i);
							// Steps back after a removal so that the element shifted into index i
							// is checked too; e.g. for ["a", "", "", "b"] both empty strings are
							// removed.
							i--;
						}
					}
				}
				this.data.clear();
				this.data.addAll(datas);
			}
		}
		else
		{
			if(datas!=null)
			{
				// A lone empty string is the camera tile seed and is appended as it is, without
				// the checks below.
				if(datas.size() == 1 && TextUtils.isEmpty(datas.get(0)))
				{
					this.data.addAll(datas);
				}
				else if(this.data.size()+datas.size()>picMaxNum+1)//最大的数据条目如果为picMaxNum,最后的位置一直都是空
				{
					// Reached when current plus new entries exceed picMaxNum + 1: the list is
					// rebuilt from the first picMaxNum entries of the new list alone, dropping
					// earlier photos and the camera tile.
					this.data.clear();
					for(int i = 0;i<picMaxNum;i++)
					{
						this.data.add(datas.get(i));
					}
				}
				else if(this.data.size()+datas.size()==picMaxNum+1)//再加多一张就是picMaxNum条数据了
				{
					// Exactly one over the cap when the tile is counted: the last entry (the tile)
					// is dropped and the new paths fill the list to picMaxNum; e.g. 3 photos +
					// tile = 4, plus 7 new gives 11, so the tile goes and 3 + 7 = 10 photos
					// remain.
					this.data.remove(this.data.size()-1);
					this.data.addAll(datas);
				}
				else if(this.data.size()>=1 && TextUtils.isEmpty(this.data.get(this.data.size()-1)))//判断最后是不是空,是空才去除最后一条数据,再加新的数据进去
				{
					// Usual case with a camera tile at the end: remove it, append the new paths,
					// then put the tile back so it stays last; e.g. [a, ""] plus [b, c] becomes
					// [a, b, c, ""].
					this.data.remove(this.data.size()-1);
					this.data.addAll(datas);
					if(repairState==true)
					{
						if(this.data.size()<4)
						{
							this.data.add("");
						}
					}
					else
					{
						this.data.add("");
					}
				}
				else
				{
					// No tile at the end, e.g. an empty list or one holding only photos: the new
					// paths are appended and a tile is added after them.
					this.data.addAll(datas);
					if(repairState==true)
					{
						if(this.data.size()<4)
						{
							this.data.add("");
						}
					}
					else
					{
						this.data.add("");
					}
				}

				// At picMaxNum photos the trailing camera tile is dropped.
				if(this.data.size() == picMaxNum+1 && TextUtils.isEmpty(this.data.get(picMaxNum)))
				{
					// Trims the tile when the branches above leave picMaxNum photos followed by an
					// empty entry, so a full grid shows no camera icon.
					this.data.remove(picMaxNum);
				}
			}
		}
		// Runs in both modes, so the grid refreshes even when the list given is null.
		notifyDataSetChanged();
	}

	public void setCanEdit(boolean canEdit)
	{
		this.canEdit = canEdit;
	}

	/**
	 * Returns the adapter's own list, not a copy; in edit mode it may end with the empty
	 * camera-tile entry.
	 */
	public List<String> getStringData() {
		return data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The position itself serves as the id.
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates the item layout once per new view and caches its two ImageViews in a ViewHolder
		// tag, so recycled views skip findViewById.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.image_item, null, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.img_photo_delete = (ImageView) convertView.findViewById(R.id.img_photo_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//原本如果是空的,就隐藏删除键的
		if(canEdit)
		{
			// The delete button is hidden only on a trailing camera tile; when the last entry
			// holds a path, every tile shows one.
			if(TextUtils.isEmpty(this.data.get(this.data.size()-1)))
			{
				if (position == this.data.size()-1)
				{
					holder.img_photo_delete.setVisibility(View.GONE);
				}
				else
				{
					holder.img_photo_delete.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				holder.img_photo_delete.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			holder.img_photo_delete.setVisibility(View.GONE);
		}

		// Sets a default image first, which the Glide load below then replaces.
		holder.imageView.setImageResource(R.drawable.ic_album_tick_blue);
		// With picMaxNum + 1 entries every position is loaded as an image path and there is no
		// camera-icon case; otherwise an empty entry shows the camera icon.
		if(this.data.size() == picMaxNum+1)
		{
			// Memory and disk caching are both turned off, so each bind reads the image again from
			// its source.
			Glide.with(AppContext.getInstance())
					.load(this.data.get(position))

					.error(R.drawable.ic_placeholder)
					.skipMemoryCache(true) //不进行内存缓存
					.diskCacheStrategy(DiskCacheStrategy.NONE)//不进行硬盘缓存
					.dontAnimate()//不进行渐入动画
					.into(holder.imageView);
		}
		else
		{
			if(!TextUtils.isEmpty(this.data.get(position)))
			{
				Glide.with(AppContext.getInstance())
						.load(this.data.get(position))//加载图片的路径或地址
						.error(R.drawable.ic_placeholder)
						.skipMemoryCache(true) //不进行内存缓存
						.diskCacheStrategy(DiskCacheStrategy.NONE)//不进行硬盘缓存
						.dontAnimate()//不进行渐入动画
						.into(holder.imageView);
			}
			else
			{
				Glide.with(AppContext.getInstance())
						.load(R.drawable.camera_icon)
						.error(R.drawable.ic_placeholder)
						.skipMemoryCache(true) //不进行内存缓存
						.diskCacheStrategy(DiskCacheStrategy.NONE)//不进行硬盘缓存
						.dontAnimate()//不进行渐入动画
						.into(holder.imageView);
				holder.imageView.setBackground(null);
			}

		}

		holder.imageView.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(canEdit)
				{
					// The tap is blocked only when both the camera and the storage permission
					// flags are false; either one alone lets it through.
					if(!AppContext.hasCameraPromission && !AppContext.hasStoragePromission)
					{
						Utils.toast(R.string.hint_open_camera);
						return;
					}

					if (position == PickAdapter.this.data.size()-1 && TextUtils.isEmpty(PickAdapter.this.data.get(position)))//最后又是空,position又是等于总数组的长度-1的话,相等证明点击的就是相机那个图标
					{
						// The count excludes the tile, e.g. [a, b, ""] gives 2, and is sent with
						// maxCount picMaxNum; context must be an Activity here or the cast fails,
						// and results come back under REQUEST_CODE_IMAGE.
						currCount = PickAdapter.this.data.size()-1;
						SImagePicker
								.from((Activity) context)
								.maxCount(picMaxNum)
								.rowCount(3)
								.currCount(currCount)
								.setRepairSate(repairState)
								.showCamera(true)
								.pickMode(1)
								.forResult(REQUEST_CODE_IMAGE);
					}
					else
					{
						// Any photo tile opens ClipImageActivity with its path under the ImgUrl
						// key.
						Intent intent = new Intent(context, ClipImageActivity.class);
						intent.putExtra(imgUrl, PickAdapter.this.data.get(position));
						context.startActivity(intent);
					}
				}
				else
				{
					//不能编辑时只能点击查看
					Intent intent = new Intent(context, ClipImageActivity.class);
					intent.putExtra(imgUrl, PickAdapter.this.data.get(position));
					context.startActivity(intent);
				}

			}
		});
		holder.img_photo_delete.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Starts true, so a tile is appended unless the scan below finds an empty entry.
				boolean needAddEmptyItem = true;

				v.requestFocus();
				if(PickAdapter.this.data.size() >= 1)
				{
					// position is the one captured when this row was bound, and the list is
					// refreshed right after the removal.
					PickAdapter.this.data.remove(position);
					PickAdapter.this.notifyDataSetChanged();
				}
				// Only lists under 10 entries are scanned for a tile, and at 10 or more an empty
				// entry is always appended; e.g. with 10 photos, deleting one leaves 9, none of
				// them empty, so "" is added as the camera tile.
				if(PickAdapter.this.data.size() < 10)
				{
					for(int i = 0; i < PickAdapter.this.data.size(); i++)
					{
						if(TextUtils.isEmpty(PickAdapter.this.data.get(i)))
						{
							needAddEmptyItem = false;
							break;
						}
					}
				}

				if(needAddEmptyItem)
				{
					PickAdapter.this.data.add("");
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the two views of one grid item so that they are looked up once per inflated view.
	 */
	class ViewHolder {
		public ImageView imageView;
		public ImageView img_photo_delete;
	}

}
