#!/usr/bin/env python3
"""Build steps Maven has no plugin for (run at generate-sources, from the project folder):
1. unpack the AARs' classes into target/classes (test-only AARs into target/test-classes);
2. adapt the AARs' res for Debian's aapt 1 and link them with src/main/res into target/app.ap_,
   the app's resources pinned to the ids of the given R.java (generated public.xml);
3. write each library package's R class from its R.txt with the linked values;
4. lay out the sources that are in the build (src/main/java and stubs/java less build/left-out/*.txt);
5. write Robolectric's test_config.properties;
6. give the compilers a copy of Context and ContextWrapper without the hidden getUser() that android-all 35 carries
   (the app's Application declares its own getUser()); `--after-compile` removes that copy again, so tests run on
   the real classes.
Assets: src/main/assets with echarts.min.js from the ECharts WebJar (copied by Maven) beside the chart page.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

T = "target"
# R.java gives attr the type id 0x04 and anim 0x01, but aapt 1 insists that attr be the first type.
# The table is linked with the two type ids exchanged, and the linked .ap_ is then rewritten back.
SWAP = {0x7f01: 0x7f04, 0x7f04: 0x7f01}


def swap_id(value):
    return (SWAP[value >> 16] << 16) | (value & 0xffff) if value >> 16 in SWAP else value
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R = "src/main/java/com/velritra/jianao/R.java"
APP_PKG = "com.velritra.jianao"


def unpack_aars():
    """Unpacks each AAR once into target/aar; its classes go to target/aar-classes/{main,test}, which are
    hard-linked afresh into target/classes and target/test-classes on every run, so no stale class of an earlier
    build stays on the compilers' class path."""
    main = {os.path.basename(p) for p in glob.glob(f"{T}/aars/main/*.aar")}
    libs = []
    for aar in sorted(glob.glob(f"{T}/aars/all/*.aar")):
        name = os.path.basename(aar)[:-4]
        dest = f"{T}/aar/{name}"
        out = f"{T}/aar-classes/" + ("main" if name + ".aar" in main else "test")
        stamp = f"{out}/.{name}"
        if not os.path.isfile(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [f"{dest}/classes.jar"] + glob.glob(f"{dest}/libs/*.jar"):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith("META-INF/") or member.startswith("META-INF/services") \
                                    or member.endswith(".kotlin_module"):
                                z.extract(member, out)
            open(stamp, "w").close()
        if name + ".aar" in main:
            libs.append(dest)
    for kind, folder in (("main", "classes"), ("test", "test-classes")):
        shutil.rmtree(f"{T}/{folder}", ignore_errors=True)
        os.makedirs(f"{T}/aar-classes/{kind}", exist_ok=True)
        subprocess.run(["cp", "-al", f"{T}/aar-classes/{kind}", f"{T}/{folder}"], check=True)
    return libs


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def adapt_res(lib, dest):
    """Copies a library's res, rewritten for aapt 1 and API 29's framework."""
    ids = set()
    for path in glob.glob(f"{lib}/res/*/*"):
        folder = os.path.basename(os.path.dirname(path))
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        target = os.path.join(dest, folder, os.path.basename(path))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copy(path, target)
            continue
        text = open(path, encoding="utf-8").read()
        text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        open(target, "w", encoding="utf-8").write(text)
    if ids:
        os.makedirs(f"{dest}/values", exist_ok=True)
        with open(f"{dest}/values/zz_ids.xml", "w") as f:
            f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def read_app_r():
    """(type, name) -> id of the given R.java, styleables left out."""
    ids, kind = {}, None
    for line in open(APP_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "string-array": "array", "integer-array": "array", "array": "array", "bool": "bool",
              "integer": "integer", "plurals": "plurals", "drawable": "drawable", "fraction": "fraction"}


REAL_NAMES = {}  # (type, name as R.java spells it) -> name in res, e.g. style AppTheme_PopupOverlay -> AppTheme.PopupOverlay


def app_resources():
    """(type, name) of every resource src/main/res defines (ids come from R.java itself)."""
    found = set()
    for path in glob.glob("src/main/res/*/*"):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.basename(path)
        if folder == "values":
            text = open(path, encoding="utf-8").read()
            for tag, rname in re.findall(r'<(string-array|integer-array|[a-z]+)\s+name="([^"]+)"', text):
                if tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], rname.replace(".", "_")))
                    REAL_NAMES[(VALUE_TAGS[tag], rname.replace(".", "_"))] = rname
            for rtype, rname in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + \
                    [(t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                found.add((rtype, rname))
            for styleable in re.findall(r'<declare-styleable\s+name="[^"]+">(.*?)</declare-styleable>', text, re.S):
                for rname in re.findall(r'<attr\s+name="([^":]+)"', styleable):
                    found.add(("attr", rname))
        else:
            found.add((folder, name.split(".")[0]))
    return found


def write_public(app_r, libs):
    """Copies src/main/res to target/res-app with a public.xml pinning to R.java's ids what it or a library defines."""
    defined = app_resources()
    for lib in libs:
        if os.path.isfile(f"{lib}/R.txt"):
            defined.update(k for k in read_r_txt(f"{lib}/R.txt") if k[0] != "styleable")
    shutil.rmtree(f"{T}/res-app", ignore_errors=True)
    if os.path.isdir("src/main/res"):
        shutil.copytree("src/main/res", f"{T}/res-app")
    gen = f"{T}/res-app/values"
    os.makedirs(gen, exist_ok=True)
    lines = []
    for (kind, name), value in sorted(app_r.items(), key=lambda e: e[1]):
        if kind == "id" or (kind, name) in defined:
            real = REAL_NAMES.get((kind, name), name)
            lines.append(f'  <public type="{kind}" name="{real}" id="0x{swap_id(value):08x}"/>\n')
    with open(f"{gen}/zz_public.xml", "w") as f:
        f.write("<resources>\n" + "".join(lines) + "</resources>\n")
    with open(f"{gen}/zz_ids.xml", "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for (k, n) in sorted(app_r)
                                          if k == "id" and (k, n) not in defined) + "</resources>\n")


def assets():
    """src/main/assets plus the ECharts library from its WebJar, beside the chart page that loads it."""
    dest = f"{T}/assets"
    shutil.rmtree(dest, ignore_errors=True)
    if os.path.isdir("src/main/assets"):
        shutil.copytree("src/main/assets", dest)
    os.makedirs(f"{dest}/echartWeb/T31R", exist_ok=True)
    with zipfile.ZipFile(f"{T}/webjars/echarts-webjar.jar") as z:
        name = next(n for n in z.namelist() if n.endswith("/dist/echarts.min.js"))
        with open(f"{dest}/echartWeb/T31R/echarts.min.js", "wb") as f:
            f.write(z.read(name))
    return dest


def link(libs):
    res_dirs = [f"{T}/res-app"]
    packages = []
    for lib in libs:
        if os.path.isdir(f"{lib}/res") and os.path.isfile(f"{lib}/R.txt"):
            dest = f"{T}/lib-res/{os.path.basename(lib)}"
            if not os.path.isdir(dest):
                adapt_res(lib, dest)
            res_dirs.append(dest)
        if os.path.isfile(f"{lib}/R.txt") and os.path.getsize(f"{lib}/R.txt"):
            packages.append((package_of(f"{lib}/AndroidManifest.xml"), f"{lib}/R.txt"))
    # Source modules of other packages (src/<module>/: AndroidManifest.xml, res, R.txt naming what its code uses).
    for module in sorted(os.path.dirname(p) for p in glob.glob("src/*/R.txt")):
        res_dirs.append(f"{module}/res")
        packages.append((package_of(f"{module}/AndroidManifest.xml"), f"{module}/R.txt"))
    gen = f"{T}/aapt"
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", gen,
           "--output-text-symbols", gen, "-F", f"{T}/app.ap_"]
    cmd += ["-A", assets()]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    swap_apk(f"{T}/app.ap_")
    return packages


def read_r_txt(path, swapped=False):
    values = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            value = parts[3].strip()
            if swapped:
                value = re.sub(r"0x[0-9a-f]{8}", lambda m: f"0x{swap_id(int(m.group(0), 16)):08x}", value)
            values[(parts[1], parts[2])] = (parts[0], value)
    return values


def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def swap_at(b, o):
    struct.pack_into("<I", b, o, swap_id(u32(b, o)))


def swap_value(b, o):
    """A Res_value at o: references and attribute references point at the exchanged types."""
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_at(b, o + 4)


def swap_table(b):
    pos = u16(b, 2)
    while pos < len(b):
        if u16(b, pos) == 0x0200:
            swap_package(b, pos)
        pos += u32(b, pos + 4)


def swap_package(b, start):
    types = start + u32(b, start + 268)
    count, strings_at = u32(b, types + 8), types + u16(b, types + 2)
    offsets = [u32(b, strings_at + 4 * i) for i in range(count)]
    struct.pack_into("<I", b, strings_at, offsets[3])
    struct.pack_into("<I", b, strings_at + 12, offsets[0])
    pos, end = start + u16(b, start + 2), start + u32(b, start + 4)
    while pos < end:
        kind, size = u16(b, pos), u32(b, pos + 4)
        if kind in (0x0201, 0x0202) and b[pos + 8] in (1, 4):
            b[pos + 8] = 5 - b[pos + 8]
        if kind == 0x0201:
            entries, header = pos + u32(b, pos + 16), pos + u16(b, pos + 2)
            for i in range(u32(b, pos + 12)):
                offset = u32(b, header + 4 * i)
                if offset == 0xFFFFFFFF:
                    continue
                entry = entries + offset
                if u16(b, entry + 2) & 1:
                    swap_at(b, entry + 8)
                    for m in range(u32(b, entry + 12)):
                        item = entry + u16(b, entry) + 12 * m
                        swap_at(b, item)
                        swap_value(b, item + 4)
                else:
                    swap_value(b, entry + u16(b, entry))
        pos += size


def swap_xml(b):
    pos = u16(b, 2)
    while pos < len(b):
        kind, size = u16(b, pos), u32(b, pos + 4)
        if kind == 0x0180:
            for o in range(pos + 8, pos + size, 4):
                swap_at(b, o)
        elif kind == 0x0102:
            ext = pos + u16(b, pos + 2)
            first, step = ext + u16(b, ext + 8), u16(b, ext + 10)
            for i in range(u16(b, ext + 12)):
                swap_value(b, first + step * i + 12)
        elif kind == 0x0104:
            swap_value(b, pos + u16(b, pos + 2) + 4)
        pos += size


def swap_apk(path):
    with zipfile.ZipFile(path) as z:
        items = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(path + ".tmp", "w") as out:
        for info, data in items:
            if info.filename == "resources.arsc" or (info.filename.endswith(".xml") and data[:2] == b"\x03\x00"):
                data = bytearray(data)
                (swap_table if info.filename == "resources.arsc" else swap_xml)(data)
            out.writestr(info, bytes(data))
    os.replace(path + ".tmp", path)


def check_ids(app_r, linked):
    wrong = [f"{k}/{n}: R.java {v:#x}, linked {linked[(k, n)][1]}" for (k, n), v in app_r.items()
             if (k, n) in linked and int(linked[(k, n)][1], 0) != v]
    if wrong:
        sys.exit("Linked ids differ from R.java:\n" + "\n".join(wrong[:50]))


def write_library_r(packages, linked):
    out = f"{T}/generated-sources/r"
    shutil.rmtree(out, ignore_errors=True)
    done = set()
    for pkg, r_txt in packages:
        if pkg in done or pkg == APP_PKG:
            continue
        done.add(pkg)
        classes = {}
        for (kind, name), (jtype, _) in read_r_txt(r_txt).items():
            if (kind, name) in linked:
                value = linked[(kind, name)][1]
            elif jtype == "int[]":
                value = "{ }"
            else:
                value = "0"
            jtype = "int[]" if jtype == "int[]" else "int"
            classes.setdefault(kind, []).append(f"    public static {jtype} {name} = {value};\n")
        folder = f"{out}/{pkg.replace('.', '/')}"
        os.makedirs(folder, exist_ok=True)
        with open(f"{folder}/R.java", "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for kind, fields in sorted(classes.items()):
                f.write(f"  public static final class {kind} {{\n{''.join(fields)}  }}\n")
            f.write("}\n")


def left_out():
    paths = set()
    for listing in glob.glob("build/left-out/*.txt"):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                paths.update(glob.glob(line, recursive=True) or [line])
    return paths


def lay_out_sources():
    dest = f"{T}/app-src"
    shutil.rmtree(dest, ignore_errors=True)
    skip = left_out()
    for root in ["src/main/java", "stubs/java"]:
        for path in glob.glob(f"{root}/**/*.*", recursive=True):
            if path.endswith((".java", ".kt")) and path not in skip:
                target = os.path.join(dest, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.link(path, target)


def test_config():
    """Robolectric's config."""
    folder = f"{T}/test-classes/com/android/tools"
    os.makedirs(folder, exist_ok=True)
    here = os.getcwd()
    with open(f"{folder}/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={here}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={here}/{T}/app.ap_\n"
                f"android_custom_package={APP_PKG}\n")


HIDDEN = {"android/content/Context": [("getUser", "()Landroid/os/UserHandle;")],
          "android/content/ContextWrapper": [("getUser", "()Landroid/os/UserHandle;")]}


def without_methods(data, drop):
    """The class file `data` less the methods named in `drop` as (name, descriptor)."""
    pos, pool = 10, [None]
    count = struct.unpack_from(">H", data, 8)[0]
    while len(pool) < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            pool.append(data[pos + 3:pos + 3 + length].decode("utf-8", "replace"))
            pos += 3 + length
            continue
        size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
        pool.append(None)
        if tag in (5, 6):
            pool.append(None)
        pos += 1 + size
    pos += 6
    pos += 2 + 2 * struct.unpack_from(">H", data, pos)[0]

    def skip_members(pos):
        start, kept, n = pos, [], struct.unpack_from(">H", data, pos)[0]
        pos += 2
        for _ in range(n):
            begin = pos
            name, desc = struct.unpack_from(">HH", data, pos + 2)
            pos += 8
            for _ in range(struct.unpack_from(">H", data, pos - 2)[0]):
                pos += 6 + struct.unpack_from(">I", data, pos + 2)[0]
            kept.append((begin, pos, (pool[name], pool[desc])))
        return start, pos, kept

    _, pos, _ = skip_members(pos)
    start, end, methods = skip_members(pos)
    body = b"".join(data[b:e] for b, e, key in methods if key not in drop)
    left = sum(1 for _, _, key in methods if key not in drop)
    return data[:start] + struct.pack(">H", left) + body + data[end:]


def compile_view_of_android(repository):
    jar = glob.glob(f"{repository}/org/robolectric/android-all/15-robolectric-14663667-2/*.jar")[0]
    with zipfile.ZipFile(jar) as z:
        for name, drop in HIDDEN.items():
            target = f"{T}/classes/{name}.class"
            os.makedirs(os.path.dirname(target), exist_ok=True)
            open(target, "wb").write(without_methods(z.read(name + ".class"), drop))


def main():
    if sys.argv[1:2] == ["--after-compile"]:
        shutil.rmtree(f"{T}/classes/android", ignore_errors=True)
        return
    libs = unpack_aars()
    compile_view_of_android(sys.argv[1])
    app_r = read_app_r()
    write_public(app_r, libs)
    packages = link(libs)
    linked = read_r_txt(f"{T}/aapt/R.txt", swapped=True)
    check_ids(app_r, linked)
    write_library_r(packages, linked)
    lay_out_sources()
    test_config()


if __name__ == "__main__":
    main()
