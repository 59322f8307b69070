package app.json.converter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import k.d.d.i_2;

import n.e0;
import n.x;

import o.e;
import o.f;

import p.l_2;

/**
 * Serializes a value to JSON into an in-memory buffer and wraps the bytes as a request body.
 */
public final class JsonRequestBodyConverter<T> implements l_2 {
	public final i_2 gson;
	public final k.d.d.x<T> adapter;

	@Override
	public Object a(final Object value) {
		final e buffer = new e();
		final OutputStreamWriter writer = new OutputStreamWriter(new f(buffer), UTF_8);
		final k.d.d.c0.c jsonWriter = new k.d.d.c0.c(writer);
		jsonWriter.i = false;
		adapter.b(jsonWriter, (T) value);
		// Close before reading the buffer so that characters still held by the OutputStreamWriter
		// reach it.
		jsonWriter.close();
		final x mediaType = MEDIA_TYPE;
		final o.i_2 content = buffer.X();
		return new e0(content, mediaType);
	}

	/**
	 * Every body is labelled JSON in UTF-8, which matches the writer's charset.
	 */
	public static final x MEDIA_TYPE;
	public static final Charset UTF_8;

	static {
		final x.a companion = x.f;
		MEDIA_TYPE = companion.a("application/json; charset=UTF-8");
		final Charset charset = Charset.forName("UTF-8");
		UTF_8 = charset;
	}
	
	public JsonRequestBodyConverter(final i_2 gson, final k.d.d.x<T> adapter) {
		super();
		this.gson = gson;
		this.adapter = adapter;
	}
}
