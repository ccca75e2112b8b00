/*
 * Lets a libgdx Texture load an image from the app's Android assets: read() opens the stored name
 * through the context's AssetManager on every call, and the caller must close the returned stream.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file handle that reads the named file from the context's assets.
 */
class AssetFile extends FileHandle {

	private final String name;
	private final Context context;

	AssetFile(String name, Context context) {
		this.name = name;
		this.context = context;
	}

	@Override
	public InputStream read() {
		try {
			return context.getAssets().open(name);
		} catch (IOException e) {
			// read() declares no IOException, so a missing or unreadable asset becomes an
			// unchecked exception that names the asset.
			throw new RuntimeException("Couldn't read asset " + name, e);
		}
	}
}
