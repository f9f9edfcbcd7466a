package com.ixvoro.android.kit.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvoro.android.kit.view.BestProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * <string name="en">
 * 1、 创建、
 * </string>
 *
 * <string name="zh">
 * 1、创建
 *  mkdirs 创建文件夹
 *  createFile 创建文件
 * </string>
 *
 */
public class FileKit extends BestKit {
    FileKit() {
    }

    /**
     * <string name="en">
     * 在{@code FilesDirectory}/BestStore下创建同uuid文件
     * </string>
     *
     * <string name="zh">
     * 在{@code FilesDirectory}/BestStore下创建同uuid文件
     * </string>
     *
     * @return 创建的文件
     */
    public File createFile() {
        return createFile(null);
    }

    /**
     * <string name="en">
     * 在{@code FilesDirectory}/BestStore下创建对应文件
     * </string>
     *
     * <string name="zh">
     * 在{@code FilesDirectory}/BestStore下创建对应文件
     * </string>
     *
     * @return 创建的文件
     */
    public File createFile(String fileName) {
        File file;
        if (isEmpty(fileName)) {
            file = new File(getFileDir("BestStore"), UUID.randomUUID().toString());
        } else {
            file = new File(getFileDir("BestStore"), fileName);
        }
        mkdirs(file);
        return file;
    }

    /**
     * <string name="en">
     * 创建文件
     * </string>
     * <string name="zh">
     * 创建文件
     * </string>
     *
     * @param file 文件
     * @return boolean boolean
     */
    public boolean mkdirs(File file) {
        boolean isOk = false;
        if (isNotNull(file)) {
            if (file.exists()) return true;
            if (file.getPath().endsWith(File.separator)) {
                return file.mkdirs();
            }
            if (file.getParentFile().exists()) {
                isOk = true;
            } else {
                isOk = file.getParentFile().mkdirs();
            }
        }
        return isOk;
    }

    /**
     * <string name="en">
     * Gets a file directory.
     * 外部优先
     * </string>
     *
     * <string name="zh">
     * 获取外部或内部文件夹的一个对应的文件夹
     * </string>
     *
     * @param type The type of files directory to return.
     * @return the external files dir null 则是创建失败，或文件有问题
     */
    public File getFileDir(String type) {

        File appCacheDir = getContext().getExternalFilesDir("");
        if (appCacheDir == null) {
            appCacheDir = getContext().getFilesDir();
        }
        File file = new File(appCacheDir, type);
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return file;
    }

    /**
     * 判断文件路径是否存在
     *
     * @param path 文件路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean exists(String path) {
        return isNotEmpty(path) && exists(new File(path));
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean exists(File file) {
        return isNotNull(file) && file.exists();
    }

    /**
     * 删除目录/文件
     * 路径删除
     *
     * @param path 文件路径
     * @return true 删除成功
     */
    public boolean delete(String path) {
        return isNotEmpty(path) && delete(new File(path));
    }

    /**
     * 删除目录/文件
     * 目录删除
     *
     * @param file 文件
     * @return true 删除成功
     */
    public boolean delete(File file) {
        if (!exists(file)) return false;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        return file.delete();
    }

    /**
     * <string name="en">
     * 写文件 data
     * </string>
     *
     * <string name="zh">
     * 写文件 data
     * </string>
     *
     * @param data 存储数据
     * @see #createFile()
     * @see #write(String, InputStream)
     * @see #write(String, byte[])
     */
    public File writeFile(byte[] data) {
        return writeFile(null, data);
    }

    /**
     * <string name="en">
     * 写文件 data
     * </string>
     *
     * <string name="zh">
     * 写文件 data
     * </string>
     *
     * @param fileName 文件名 例如 xxx/yyy.zip;
     * @param data     数据
     * @see #mkdirs(File)
     * @see #write(String, InputStream)
     * @see #write(String, byte[])
     */
    public File writeFile(String fileName, byte[] data) {
        File file = createFile(fileName);
        if (file != null && write(file.getPath(), data)) {
            return file;
        }
        return null;
    }

    /**
     * <string name="en">
     * 写文件 data
     * </string>
     *
     * <string name="zh">
     * 写文件 data
     * </string>
     *
     * @param stream 流
     * @see #createFile()
     * @see #write(String, InputStream)
     * @see #write(String, byte[])
     */
    public File writeFile(InputStream stream) {
        return writeFile(null, stream);
    }

    /**
     * <string name="en">
     * 写文件 data
     * </string>
     *
     * <string name="zh">
     * 写文件 data
     * </string>
     *
     * @param fileName 文件名 例如 xxx/yyy.zip;
     * @param stream   流
     * @see #mkdirs(File) (File)
     * @see #write(String, InputStream)
     * @see #write(String, byte[])
     */
    public File writeFile(String fileName, InputStream stream) {
        File file = createFile(fileName);
        if (file != null && write(file.getPath(), stream)) {
            return file;
        }
        return null;
    }

    /**
     * <string name="en">
     * 写入文件
     * </string>
     * <string name="zh">
     * 写入文件
     * </string>
     *
     * @param path  文件路径
     * @param data  数据
     * @return the boolean
     * @see #write(String, InputStream)
     */
    public boolean write(String path, byte[] data) {
        return data != null && data.length > 0 && write(path, io().toStream(data));
    }

    /**
     * <string name="en">
     * 写入文件
     * </string>
     * <string name="zh">
     * 写入文件
     * </string>
     *
     * @param path  文件路径
     * @param stream       流
     * @return the boolean
     */
    public boolean write(String path, InputStream stream) {
        return write(path, stream, false);
    }

    /**
     * <string name="en">
     * 写入文件
     * </string>
     * <string name="zh">
     * 写入文件
     * </string>
     *
     * @param path  文件路径
     * @param stream       流
     * @param mode         true 追加到原文件末尾      false 覆盖原文件
     * @return 写入成功/失败
     */
    public boolean write(String path, InputStream stream, boolean mode) {
        if (isNull(path) || isNull(stream)) return false;
        boolean ret = false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(path, mode);
            io().write(stream, os);
            os.flush();
            ret = true;
        } catch (Exception e) {
            log(e);
        } finally {
            io().close(stream);
            io().close(os);
        }
        return ret;
    }

    /**
     * <string name="en">
     * 省略参数读取
     * </string>
     * <string name="zh">
     * 省略参数读取
     * </string>
     *
     * @param path 文件路径
     * @return 内容 string
     */
    public String readFile(String path) {
        return readFile(path, "UTF-8");
    }

    /**
     * <string name="en">
     * 读取文件
     * </string>
     * <string name="zh">
     * 读取文件
     * </string>
     *
     * @param path     文件路径
     * @param encoding 编码 UTF-8
     * @return 内容 string
     */
    public String readFile(String path, String encoding) {
        if (isEmpty(path)
                || isEmpty(encoding)) {
            return null;
        }
        try {
            byte[] data = read(path);
            if (data != null && data.length > 0) {
                return new String(data, encoding);
            }
        } catch (Throwable e) {
            log(path, e);
        }
        return null;
    }

    /**
     * <string name="en">
     * 读取文件
     * </string>
     * <string name="zh">
     * 读取文件
     * </string>
     *
     * @param path 文件路径
     * @return 内容 bytes
     */
    public byte[] read(String path) {
        if (isNotEmpty(path) && exists(path)) {
            InputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(new File(path));
                outputStream = new java.io.ByteArrayOutputStream();
                io().write(inputStream, outputStream);
                outputStream.flush();
                return outputStream.toByteArray();
            } catch (Throwable e) {
                log(path, e);
            } finally {
                io().close(inputStream);
                io().close(outputStream);
            }
        }
        return null;
    }

    /**
     * <string name="en">
     * 获取文件格式化后的大小
     * </string>
     *
     * <string name="zh">
     * 获取文件格式化后的大小
     * </string>
     *
     * @param path the path
     * @return format size
     * @see #getFileSize(String)
     * @see #formatSize(long)
     */
    public String getFormatSize(String path) {
        return formatSize(getFileSize(path));
    }

    /**
     * <string name="en">
     * 获取 文件/文件夹 大小
     * </string>
     *
     * <string name="zh">
     * 获取 文件/文件夹 大小
     * </string>
     *
     * @param path 路径
     * @return 大小（单位byte）
     */
    public long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    /**
     * <string name="en">
     * 获取 文件/文件夹 大小
     * </string>
     *
     * <string name="zh">
     * 获取 文件/文件夹 大小
     * </string>
     *
     * @param file 文件
     * @return 大小（单位byte）
     */
    public long getFileSize(File file) {
        if (!exists(file)) return 0;
        if (file.isFile()) return file.length();

        File[] files = file.listFiles();
        if (files == null) return 0;

        long len = 0;
        for (File f : files) {
            len += getFileSize(f);
        }
        return len;
    }

    /**
     * <string name="en">
     * 根据文件的大小、 计算bytes
     * </string>
     *
     * <string name="zh">
     * 根据文件的大小、 计算bytes
     * </string>
     *
     * @param size 文件大小
     * @return 带单位的大小
     */
    public String formatSize(long size) {
        String isSize = "B";
        float value = size;
        int step = 1024;

        // xx B
        if (value > 900) {
            value /= step;
            isSize = "KB";
        }
        // xx KB
        if (value > 900) {
            value /= step;
            isSize = "MB";
        }
        // xx MB
        if (value > 900) {
            value /= step;
            isSize = "GB";
        }
        // xx GB
        if (value > 900) {
            value /= step;
            isSize = "TB";
        }
        // xx TB
        if (value > 900) {
            value /= step;
            isSize = "PB";
        }
        String format = "%.0f";
        if (value < 1) {
            format = "%.2f";
        } else if (value < 10) {
            format = "%.2f";
        } else if (value < 100) {
            format = "%.2f";
        }
        return String.format(format + isSize, value);
    }

    /**
     * <string name="en">
     * 复制文件
     * 只支持文件
     * avoid the disk exception
     * </string>
     *
     * <string name="zh">
     * 复制文件
     * 只支持文件
     * avoid the disk exception
     * </string>
     *
     * @param src  源文件
     * @param dest 复制到的新路径 即存放路径
     * @return 是否复制成功
     */
    public boolean copyFile(String src, String dest) {
        if (TextUtils.isEmpty(src)
                || TextUtils.isEmpty(dest)) {
            return false;
        }
        File source = new File(src);
        if (!source.exists() || !source.isFile()) {
            return false;
        }
        File target = new File(dest);
        if (target.exists()) {
            // 不能复制到已存在的文件
            log(dest + " is exists.");
            return false;
        }
        // 如果是以斜杠结尾 表示文件夹 直接创建
        if (target.getPath().endsWith("/")) {
            target.mkdirs();
        } else {
            //避免目的文件的父目录不存在
            File parentFile = target.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }

        BufferedSink bufferedSink = null;
        Source sourceIn = null;
        try {
            bufferedSink = Okio.buffer(Okio.sink(target));
            sourceIn = Okio.source(source);
            bufferedSink.writeAll(sourceIn);
            bufferedSink.flush();
        } catch (Exception e) {
            log(e);
            return false;
        } finally {
            io().close(sourceIn);
            io().close(bufferedSink);
        }
        return true;

    }

    /**
     * <string name="en">
     * file to uri
     * </string>
     *
     * <string name="zh">
     * file to uri
     * </string>
     *
     * @param tempFile the temp file
     * @see #getFileDir(String)
     */
    public Uri toUri(File tempFile) {
        return toUri(getContext(), tempFile);
    }

    /**
     * <string name="en">
     * file to uri
     * </string>
     *
     * <string name="zh">
     * file to uri
     * </string>
     *
     * @param context  the context
     * @param tempFile the temp file
     * @see #getFileDir(String)
     */
    public Uri toUri(Context context, File tempFile) {
        return BestProvider.getUriFile(context, tempFile);
    }

    /**
     * <string name="en">
     * md5
     * </string>
     *
     * <string name="zh">
     * md5
     * </string>
     *
     * @return the string
     */
    public String md5(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return cipher().md5(fis);
        } catch (Exception e) {
            log(e);
        } finally {
            io().close(fis);
        }
        return null;
    }

}
