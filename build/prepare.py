#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR copied to target/aars: its classes.jar and libs/*.jar go into target/classes,
   its res/ into target/aar-res/<name> with the fixes Debian's aapt 1 needs.
2. Copies src/main/java into target/app-src, leaving out the paths listed in build/excluded.txt
   (first-commit files not yet in the build; README lists them with the reason).
3. Runs aapt: R for the app package and, with the same ids, for every AAR package and the extra
   packages the code reads ids through; packages the resources into target/resources.ap_.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.ironsource.sdk.mediation", "com.appsflyer"]
NEW_API_DIR = re.compile(r"-v(3\d|[4-9]\d)\b")


def fix_res(res_dir):
    fractions = set()
    for dirpath, dirnames, filenames in os.walk(res_dir):
        for d in list(dirnames):
            if NEW_API_DIR.search(d):
                shutil.rmtree(os.path.join(dirpath, d))
                dirnames.remove(d)
        values = os.path.basename(dirpath).startswith("values")
        for f in filenames:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(dirpath, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = text
            if values:
                new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", new)
                new = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", r"<attr \1", new)
                for name in re.findall(r"<dimen name=\"([^\"]+)\">[^<]*%</dimen>", new):
                    fractions.add(name)
                new = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item name="\1" type="fraction">\2</item>', new)
                new = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", new)
            else:
                new = new.replace('"@id/', '"@+id/')
                new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)
    if fractions:  # aapt 1 allows no fraction dimens: they become fractions, and so do their uses
        for dirpath, _, filenames in os.walk(res_dir):
            for f in filenames:
                path = os.path.join(dirpath, f)
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                new = re.sub(r"@dimen/(%s)\b" % "|".join(map(re.escape, fractions)), r"@fraction/\1", text)
                if new != text:
                    with open(path, "w", encoding="utf-8") as fh:
                        fh.write(new)


def unpack_aars():
    aars = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(res_root, exist_ok=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        out = os.path.join(res_root, base)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
            if not os.path.exists(out + ".done"):
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        tmp = os.path.join(TARGET, "aar-tmp.jar")
                        with open(tmp, "wb") as fh:
                            fh.write(z.read(entry))
                        with zipfile.ZipFile(tmp) as jar:
                            for member in jar.namelist():
                                if not member.endswith("/") and not re.match(r"META-INF/[^/]+\.(MF|SF|RSA|DSA)$", member):
                                    jar.extract(member, classes)
                        os.remove(tmp)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        z.extract(entry, out)
                if os.path.isdir(os.path.join(out, "res")):
                    fix_res(os.path.join(out, "res"))
                open(out + ".done", "w").close()
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
            packages.append(package)
    return res_dirs, packages


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(TARGET, "app-src")
    excluded = []
    listing = os.path.join(ROOT, "build", "excluded.txt")
    if os.path.exists(listing):
        with open(listing, encoding="utf-8") as fh:
            for line in fh:
                line = line.split("#", 1)[0].strip()
                if line:
                    excluded.append(line.rstrip("/"))
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, filenames in os.walk(src):
        for f in filenames:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if any(rel == e or rel.startswith(e + "/") for e in excluded):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def run_aapt(res_dirs, packages):
    r_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in dict.fromkeys(packages + EXTRA_PACKAGES)]
    cmd += ["-J", r_out, "--extra-packages", ":".join(extra), "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    res_dirs, packages = unpack_aars()
    copy_sources()
    run_aapt(res_dirs, packages)
