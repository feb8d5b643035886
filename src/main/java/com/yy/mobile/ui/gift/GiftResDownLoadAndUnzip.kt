/*
 * Makes sure a big-gift effect's resources are unpacked under bigGiftEffectDir/<type>, and
 * downloads a zip when they are not. downloadAndUnzip wraps the whole flow in an Observable. If
 * the type directory is present it emits at once. Otherwise it downloads the zip to the path
 * getZipFilePath derives from the URL, and doUnPackSvgaRes unpacks it through unpackZip into that
 * directory. The zip is then deleted. resolveEntryFile checks each entry path, and a failed unpack
 * removes the output directory.
 */
package com.yy.mobile.ui.gift

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.RequestManager
import com.yy.mobile.util.FileUtil
import com.yy.mobile.util.YYFileUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.Observable

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class GiftResDownLoadAndUnzip {


    companion object {
        const val TAG = "GiftResDownLoadAndUnzip"
    }

    /**
     * Emits the entity and completes when the unpacked type directory already exists, or after a
     * fresh download and unpack; a failed download or unpack signals onError instead.
     */
    fun downloadAndUnzip(entity: Entity): Observable<Entity> {

        // The body runs on subscribe, but the download callbacks fire later, so each emit from
        // them is guarded by isDisposed.
        return Observable.create { emitter ->
            val type = entity.gift.type.toInt()

            // Re-downloads when the unpacked directory is missing. The zip is not looked at,
            // because a successful unpack deletes it.
            if (!giftResA2MFileIsExists(type)) {
                MLog.info(TAG, "res is not exist")
                if (giftResA2MFileIsExists(type)) {
                    // quietly remove dir
                    FileUtil.removeDir(StringBuffer().apply {
                        this.append(BasicConfig.getInstance().bigGiftEffectDir)
                        this.append(File.separator)
                        this.append(entity.gift.type.toInt())
                    }.toString())
                }

                // The zip is saved beside the type directories, named after the last segment of
                // mobileSvgUrl. The first lambda handles success, the second handles errors and
                // the third only logs progress.
                RequestManager.instance().submitDownloadRequest(entity.bigGiftInfo.mobileSvgUrl, getZipFilePath(entity.bigGiftInfo.mobileSvgUrl),
                    {
                        val zipFilePath = getZipFilePath(entity.bigGiftInfo.mobileSvgUrl)
                        MLog.info(TAG, "onResponse zip file path = $zipFilePath")
                        // The entity is emitted only after the unpack returns true. The zip is
                        // then deleted even if the subscriber has already gone.
                        if (doUnPackSvgaRes(zipFilePath, type)) {
                            //success
                            if (!emitter.isDisposed) {
                                emitter.onNext(entity)
                                emitter.onComplete()
                            }
                            //清理下载的zip文件
                            val zipFile = File(zipFilePath)
                            if (zipFile.exists()) {
                                if (!zipFile.delete()) {
                                    MLog.info(TAG, "Delete zip file failed $zipFilePath")
                                }
                            }
                        } else {
                            //failed
                            if (!emitter.isDisposed) {
                                emitter.onError(RuntimeException("do unpack svg failed!!!"))
                            }
                        }
                    },
                    { error ->
                        MLog.error(TAG, "DownloadErrorListener onErrorResponse $error")
                        // remove the dir if the download fails
                        FileUtil.removeDir(StringBuffer().apply {
                            this.append(BasicConfig.getInstance().bigGiftEffectDir)
                            this.append(File.separator)
                            this.append(type)
                        }.toString())
                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    },
                    { progress ->
                        MLog.info(TAG, "download progress = $progress")
                    },
                    true)
            } else {
                // The cached case emits synchronously on the subscribing thread and does not
                // compare the directory with the remote zip.
                emitter.onNext(entity)
                emitter.onComplete()
            }
        }
    }

    /**
     * Returns false for any exception, including a zip missing at svgaFilePath, which
     * FileInputStream throws before unpacking starts.
     */
    internal fun doUnPackSvgaRes(svgaFilePath: String, type: Int): Boolean {
        var isSuccess = true
        try {
            val sb = StringBuffer()
            sb.append(BasicConfig.getInstance().bigGiftEffectDir)
            sb.append(File.separator)

            // The stream opened here is closed by unpackZip, whether the unpack succeeds or fails.
            val zip = FileInputStream(svgaFilePath)
            val targetFilePath = StringBuffer().apply {
                this.append(sb.toString())
                this.append(type)
            }.toString()
            val fileDir = File(targetFilePath)
            if (!fileDir.exists()) {
                // Only the last path level is created. If bigGiftEffectDir is missing, writing the
                // first entry throws and the unpack reports false.
                fileDir.mkdir()
            }

            // The trailing separator is needed because resolveEntryFile joins outputDir and the
            // entry name by plain concatenation.
            isSuccess = unpackZip(zip, targetFilePath + File.separator)
        } catch (e: Exception) {
            MLog.info(TAG, "Empty Catch on run doUnPackSvgaRes $e")
            isSuccess = false
        }

        return isSuccess
    }



    /**
     * Streams every entry of the zip into outputDir and creates directory entries as they come.
     * Returns true only if every entry was written without an IOException.
     */
    private fun unpackZip(inputStream: InputStream, outputDir: String): Boolean {
        var zis: ZipInputStream? = null
        var fout: FileOutputStream? = null
        try {
            var filename: String? = null
            zis = ZipInputStream(BufferedInputStream(inputStream))
            var ze: ZipEntry?
            var count: Int = 0
            val buffer = ByteArray(1024)
            ze = zis.nextEntry
            while (ze != null) {
                filename = ze.name
                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (ze.isDirectory) {
                    val fmd = resolveEntryFile(outputDir, filename)
                    fmd.mkdirs()
                    ze = zis.nextEntry
                    continue
                }

                MLog.info(TAG, outputDir + '/' + filename)
                // A file entry whose parent directory was not made by an earlier directory entry
                // makes FileOutputStream throw, which fails the whole unpack.
                fout = FileOutputStream(resolveEntryFile(outputDir, filename))

                // Copies in 1024-byte chunks until read returns -1 at the end of the current
                // entry.
                count = zis.read(buffer)
                while (count != -1) {
                    fout.write(buffer, 0, count)
                    count = zis.read(buffer)
                }

                fout.close()
                zis.closeEntry()
               ze = zis.nextEntry
            }
            zis.close()
        } catch (e: IOException) {
            // Any IO error, including an entry path rejected by resolveEntryFile, closes the
            // streams, deletes outputDir along with everything unpacked so far and reports
            // failure.
            MLog.info(TAG, "Empty Catch on unpackZip $e")
            fout?.close()
            zis?.close()
            FileUtil.removeDir(outputDir)
            return false
        }
        return true
    }

    private fun resolveEntryFile(outputDir: String, name: String): File {
        val base = File(outputDir).canonicalFile
        val target = File(outputDir + name).canonicalFile
        // Both paths are canonical, so '..' segments are resolved before the prefix check. For
        // example, outputDir /d/7/ with entry ../x gives /d/x, which lies outside /d/7 and throws.
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IOException("Zip entry outside target dir: $name")
        }
        return target
    }


    /**
     * Checks for the downloaded zip, not the unpacked directory. A missing bigGiftInfo or URL
     * leaves the path empty, which gives false.
     */
    internal fun giftUrlResExists(entity: Entity): Boolean {
        val filePath = entity.bigGiftInfo?.mobileSvgUrl?.let { getZipFilePath(it) } ?: ""

        return if (filePath.isEmpty()) false else YYFileUtils.isFileExisted(filePath)
    }

    /**
     * downloadAndUnzip uses this directory check to decide whether a download is needed.
     */
    internal fun giftResA2MFileIsExists(type: Int): Boolean {
        val localFilePath = getGiftResLocalPath(type)
        return YYFileUtils.isFileExisted(localFilePath)
    }

    private fun getGiftResLocalPath(type: Int):String{
        val sb = StringBuffer()
        sb.append(BasicConfig.getInstance().bigGiftEffectDir)
        sb.append(File.separator)
        sb.append(type)
        return sb.toString()
    }

    /**
     * Keeps the text after the last separator character, so a URL ending in /res/gift.zip maps to
     * bigGiftEffectDir/gift.zip. A URL with no separator is used whole as the file name.
     */
    internal fun getZipFilePath(url: String): String {
        var fileName = url
        val slashIndex = fileName.lastIndexOf(File.separatorChar)
        if (slashIndex != -1) {
            fileName = fileName.substring(slashIndex + 1)
        }
        val sb = StringBuffer()
        sb.append(BasicConfig.getInstance().getBigGiftEffectDir())
        sb.append(File.separator)
        sb.append(fileName)
        return sb.toString()

    }

 }
