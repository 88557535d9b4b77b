#!/usr/bin/env bash
# Hilt's aggregating step over the compiled app (the tree holds Hilt's and Dagger's per-class output
# but not the hilt_aggregated_deps that the root reads): runs Hilt's aggregating processors over
# the compiled classes that carry Hilt's module and entry-point annotations, and the view-model
# processor over any @HiltViewModel class whose _HiltModules is not there yet, then compiles what
# they write into target/classes. Then Dagger's processor over the compiled modules writes the
# module factories that the tree doesn't hold (the tree's own copies are kept). The root
# (ValsaTixApp) is processed after this, by kapt.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
target="$here/target"
classes="$target/classes"
out="$target/generated-sources/hilt-aggregated"
rm -rf "$out" "$target/hilt-tmp" && mkdir -p "$out" "$target/hilt-tmp"
cp="$classes:$(cat "$target/classpath.txt")"
pp=$(cat "$here/../kotlin-plugins/target/processor-classpath.txt")

names=$(python3 - "$classes" <<'PY'
import os, sys
root = sys.argv[1]
marks = [b"Ldagger/hilt/InstallIn;", b"Ldagger/hilt/EntryPoint;", b"Ldagger/hilt/DefineComponent",
         b"Ldagger/hilt/migration/AliasOf;", b"Ldagger/hilt/android/EarlyEntryPoint;",
         b"Ldagger/hilt/internal/GeneratedEntryPoint;", b"Ldagger/hilt/internal/ComponentEntryPoint;",
         b"Ldagger/hilt/android/lifecycle/HiltViewModel;"]
found = set()
for d, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".class") or d.startswith(os.path.join(root, "hilt_aggregated_deps")):
            continue
        data = open(os.path.join(d, f), "rb").read()
        if not any(m in data for m in marks):
            continue
        name = os.path.relpath(os.path.join(d, f), root)[:-6].split("$")[0]
        if b"Ldagger/hilt/android/lifecycle/HiltViewModel;" in data and os.path.exists(
                os.path.join(root, name + "_HiltModules.class")):
            if not any(m in data for m in marks[:-1]):
                continue
        found.add(name.replace("/", "."))
print("\n".join(sorted(found)))
PY
)
if [ -n "$names" ]; then
processors=dagger.hilt.processor.internal.aggregateddeps.AggregatedDepsProcessor
processors+=,dagger.hilt.processor.internal.definecomponent.DefineComponentProcessor
processors+=,dagger.hilt.processor.internal.aliasof.AliasOfProcessor
processors+=,dagger.hilt.processor.internal.earlyentrypoint.EarlyEntryPointProcessor
processors+=,dagger.hilt.processor.internal.originatingelement.OriginatingElementProcessor
processors+=,dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor
# shellcheck disable=SC2086
javac -proc:only -nowarn -processorpath "$pp" -processor "$processors" -cp "$cp" \
  -s "$out" -d "$target/hilt-tmp" $names
find "$out" -name '*.java' > "$target/hilt-sources.txt"
if [ -s "$target/hilt-sources.txt" ]; then
  javac -nowarn -proc:none -cp "$cp" -d "$classes" @"$target/hilt-sources.txt"
fi
fi

# Dagger's module factories: generated for every module (and a worker's assisted factory), kept
# where the tree has none.
modules=$(python3 - "$classes" <<'PY'
import os, sys
root = sys.argv[1]
found = set()
for d, _, files in os.walk(root):
    for f in files:
        if f.endswith(".class") and b"Ldagger/Module;" in open(os.path.join(d, f), "rb").read():
            found.add(os.path.relpath(os.path.join(d, f), root)[:-6].split("$")[0].replace("/", "."))
        # a @HiltWorker's assisted factory (androidx.hilt's form) whose Dagger output the tree lacks
        name = os.path.relpath(os.path.join(d, f), root)[:-6]
        worker = os.path.join(root, name[:-len("_AssistedFactory")] + ".class")
        if name.endswith("_AssistedFactory") and not os.path.exists(os.path.join(root, name + "_Impl.class")) \
                and os.path.exists(worker) and b"Landroidx/hilt/work/HiltWorker;" in open(worker, "rb").read():
            found.update(n.replace("/", ".") for n in (name, name[:-len("_AssistedFactory")]))
print("\n".join(sorted(found)))
PY
)
[ -n "$modules" ] || exit 0
factories="$target/generated-sources/dagger-modules"
rm -rf "$factories" "$target/hilt-tmp" && mkdir -p "$factories" "$target/hilt-tmp"
# shellcheck disable=SC2086
javac -proc:only -nowarn -processorpath "$pp" -processor dagger.internal.codegen.ComponentProcessor \
  -cp "$cp" -s "$factories" -d "$target/hilt-tmp" $modules
python3 - "$factories" "$classes" > "$target/dagger-sources.txt" <<'PY'
import os, sys
out, classes = sys.argv[1:]
for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out)[:-5]
        if f.endswith(".java") and not os.path.exists(os.path.join(classes, rel + ".class")):
            print(os.path.join(d, f))
PY
[ -s "$target/dagger-sources.txt" ] || exit 0
javac -nowarn -proc:none -cp "$cp" -d "$classes" @"$target/dagger-sources.txt"
